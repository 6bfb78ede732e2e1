/*
 * Parcelable record of one code's id, text and status, all defaulted.
 */
package com.solvinix.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeReduceCodeDetailData(
    val id: Int = 0,
    val coupon_code: String = "",
    val status: Int = 0
) : Parcelable
