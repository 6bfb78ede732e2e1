/*
 * Names a model and its group key, and holds its list of capacity rule items.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelRuleModelListData(

	val group_key: String = "",
	val model_name: String = "",
	val items: List<ModelRuleItemsData> = ArrayList()

): Parcelable
