/*
 * Parcelable member code string plus integer exchange status, defaulting to empty and zero.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckVipCodeData(
    /**
     * 会员卡code码
     */
    val member_code: String = "",
    /**
     *兑换状态
     */
    val exchange_status: Int = 0
) : Parcelable
