package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AI视频，luma平台使用该参数
 */
@Parcelize
data class AIVideoCreateLumaParamsData (
    var enhance: Boolean = false,
    var loop: Boolean = false
) : Parcelable
