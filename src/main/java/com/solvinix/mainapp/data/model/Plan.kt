/*
 * Gson-mapped, parcelable membership plan whose JSON keys differ from some property names via
 * SerializedName; its displayed prices are derived from whichever pay item is flagged default.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Plan(
    @SerializedName("id")
    var planId: Int = 0,
    @SerializedName("is_default")
    var isSelected: Boolean = false,
    var vip_key: String = "",
    var vip_name: String = "",
    var vip_level: String = "",
    var vip_level_name: String = "",
    var vip_expire: String = "",
    var vip_expire_name: String = "",
    var right_img: String = "",
    var is_gift_class: Boolean = false,
    @SerializedName("gift_integral_num")
    val giftLingliNum: Int = 0,
    @SerializedName("is_auto_renew")
    val isAutoPlan: Boolean = false,
    @SerializedName("pay_items")
    var payDataList: List<PayData> = emptyList(),
    @SerializedName("ui_info")
    var payUI: PayInfo = PayInfo(),
) : Parcelable {
    /**
     * Takes the first pay item with is_default set and integer-divides its original_amount by 100,
     * so 1999 gives 19; yields 0 when no item is flagged.
     */
    val oPrice: Int
        get() = (payDataList.find { it.is_default }?.original_amount?.div(100)) ?: 0
    /**
     * Same lookup as oPrice but on amount; with several default items only the first found counts.
     */
    val realPrice: Int
        get() = (payDataList.find { it.is_default }?.amount?.div(100)) ?: 0
}
