/*
 * Holds one AI music item as a mutable Parcelable record, mixing server fields such as IDs, media
 * URLs, counts and permission flags with client-side playback and display state such as progress,
 * auto-play, extend info and wait tips. Every property has a default, so an empty instance can be
 * built and filled in later.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary-constructor properties alone, so a new field
 * survives a Bundle round trip only if declared here. The nested progress, bundle and request
 * types must also be parcelable.
 */
@Parcelize
data class AIMusicItemData(
        var user_id: Int = 0,
        var source: String = "",
        var music_id: String = "",
        var title: String = "",
        var duration: Float = 0f,
        var tags: List<String>? = emptyList(),
        var cover_url: String = "",
        var mp3_url: String = "",
        var mp4_url: String = "",
        var lyric: String = "", //歌词
        var share_url: String = "", //分享地址
        var status: Int = 0,
        var created_at: Long = 0L,
        var play: Int = 0,
        var like: Int = 0,
        var is_like: Boolean = false,
        var instrumental: Boolean = false, //是否纯音乐
        var can_download: Boolean = false, //是否允许下载
        var failure_reason: String = "", //失败原因
        var part_label: String = "", //段落标签
        var create_type: Int = 1,
        var curProgressData: AIMusicCurPlayProgressData? = null, // 当前进度数据
        var newPlay: Boolean = false, // 是否新播放
        var extend: Boolean = false, // 是否延长
        var isShowExtendInfo: Boolean = true, // 是否显示延长信息
        var autoPlay: Boolean = false, // 是否自动播放
        var bottomWaitTipList: List<String> = emptyList(), // 底部等待提示列表
        var musicBundleData: AIMusicBundleData? = null, // 媒体束数据
        var sys_task_id: String = "", //系统任务ID
        var waiting: Boolean = false, // 等待
        var speed: Boolean? = false, // 速度
        var showSpeed: Boolean = false, // 显示速度
        var sync_square: Boolean = false, //是否同步到广场
        var isNewAPI: Boolean = false, //是否新API
        var fromRemixType: String = "", //翻唱替换的类型
        var v_tag: String = "", //标签
        var req: AIMusicItemReqData = AIMusicItemReqData() // 请求
) : Parcelable
