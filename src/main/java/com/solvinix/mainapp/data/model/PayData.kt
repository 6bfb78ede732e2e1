/*
 * Parcelable payment option whose prices are stored at a hundred times their whole-unit value,
 * with helpers that scale them back down.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayData(
    val pay_method: Int = 2,
    val is_default: Boolean = false,
    val is_auto_renew: Boolean = false,
    val android_discount_amount: Int = 0,
    val amount: Int = 0,
    val original_amount: Int = 0,
    @SerializedName("plan_desc_list") val planDescList:List<DescList>
): Parcelable{
    /**
     * Integer division truncates: an original_amount of 1999 yields 19 and drops the 99, and
     * getPrice handles amount the same way.
     */
    fun getOPrice() :Int {return original_amount/100}
    fun getPrice() :Int {return amount/100}
}
