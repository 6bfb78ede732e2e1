package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Lingli cost of one use: the sum charged now, the original sum and the sum for VIP users.
 */
@Parcelize
data class LingliCountData(
    val change_num_sum: Int = 0,
    val original_change_num_sum: Int = 0,
    val vip_change_num_sum: Int = 0
) : Parcelable
