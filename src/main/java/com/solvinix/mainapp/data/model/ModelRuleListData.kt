/*
 * Groups model rule entries under a category; models is reassignable, unlike category.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelRuleListData(

	val category: String = "",
	var models  : List<ModelRuleModelListData> = ArrayList()

): Parcelable
