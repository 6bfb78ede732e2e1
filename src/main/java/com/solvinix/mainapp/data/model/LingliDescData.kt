package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 灵粒描述数据类
 */
@Parcelize
data class LingliDescData(
    val name: String = "",
    val change_num_result: LingliCountData = LingliCountData()
) : Parcelable
