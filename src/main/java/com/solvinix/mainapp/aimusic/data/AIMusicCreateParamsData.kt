package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 请求带参的数据 - 通用
@Parcelize
data class AIMusicCreateParamsData(
    var mode: String = "simple",                                        // 生成模式
    var lyric: String = "",                                             // 歌词
    var auto_lyric: Boolean = false,
    var title: String = "",                                             // 歌名
    var desc: String = "",                                              // 描述
    var style: String = "",                                             // 风格和乐器
    var fast_model: Boolean = false,                               // 快速模型
    var style_original: String = "",
    var make_instrumental: Boolean = false,
    var base_music_id: String = "",
    var continue_at: Float = 0f,
    var mv: String = "",
    var negative_tags: String = "",
    var metadata: AIMusicCreateParamsMetaData = AIMusicCreateParamsMetaData(),
) : Parcelable
