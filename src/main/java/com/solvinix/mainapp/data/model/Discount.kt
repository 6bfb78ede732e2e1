/*
 * Carries one discount offer parsed by Gson, with the JSON key named by each SerializedName
 * annotation, and is Parcelable for passing between Android components.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Discount(
  @SerializedName("discount_id")
  val discountId: Int = 100,
  @SerializedName("discount_price")
  val discountPrice: Int = 100,
  @SerializedName("discount_desc")
  val discountDesc: String = "龙年春节限时特惠",
  @SerializedName("time_desc")
  val timeDesc: String = "2月1日-2月7日",
  val image_url: String = "",
) : Parcelable
