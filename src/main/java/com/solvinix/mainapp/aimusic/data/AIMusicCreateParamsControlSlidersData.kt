package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 参数控制区
@Parcelize
data class AIMusicCreateParamsControlSlidersData(
    var style_weight: Float = 0.5f,         // 风格权重
    var weirdness_constraint: Float = 0.5f, // 怪异限制度
    var audio_weight: Float = 0.5f          // 音频权重
) : Parcelable
