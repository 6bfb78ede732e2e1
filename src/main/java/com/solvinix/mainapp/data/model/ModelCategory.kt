/*
 * Pairs a category name, read from the category_name JSON key, with its parcelable list of models.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelCategory(
    @SerializedName("category_name") val categoryName: String,
    val models: List<Model> = emptyList()
) : Parcelable
