package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AI视频，MJ平台使用该参数
 */
@Parcelize
data class AIVideoCreateMJParamsData (
    var motion: String = "",
    var loop: Boolean = false
) : Parcelable
