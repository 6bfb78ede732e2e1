/*
 * Describes one capacity rule entry that can be passed between Android components as a Parcelable;
 * every field has an empty or zero default.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * When read with Gson, vipNew and freeNew take the JSON keys new_vip and new_free.
 */
@Parcelize
data class ModelRuleItemsData (

	val capacity_name    : String = "",
	val capacity_key     : String = "",
	val vip              : Int    = 0,
	val free             : Int    = 0,
	@SerializedName("new_vip")
	val vipNew           : Int    = 0,
	@SerializedName("new_free")
	val freeNew          : Int    = 0,
	val new_vip_rule     : ModelRuleNewVipRuleData = ModelRuleNewVipRuleData()

): Parcelable
