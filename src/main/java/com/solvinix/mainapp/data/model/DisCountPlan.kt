/*
 * Describes one purchasable plan, read by Gson and passed between Android components as a
 * Parcelable, with derived properties that divide the stored integer amounts by 100.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DisCountPlan(
    @SerializedName("id")
    var planId: Int = 0,
    var vip_key: String = "",
    var retail_times: Int = 1,
    var retail_amount: Int = 0,
    var amount: Int = 0,
    var original_amount: Int = 0,
    var discount_amount: Int = 0,
    var pay_label: String = "",
  ): Parcelable {
  /**
   * Integer division truncates, so 1999 yields 19.
   */
  val discountPrice: Int
    get() = discount_amount / 100

  val originalPrice: Int
    get() = original_amount / 100

  val price: Int
    get() = amount / 100
}
