/*
 * Holds six integers named by tier and period, and is nested in each rule item as new_vip_rule;
 * every value defaults to zero.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelRuleNewVipRuleData(

	val free_infinite: Int = 0,
	val high_month: Int = 0,
	val high_year: Int = 0,
	val standard_month: Int = 0,
	val standard_year: Int = 0,
	val ultimate_infinite: Int = 0

): Parcelable
