/*
 * Describes one service tab by category name, default model key and filter tag, read from
 * snake_case JSON keys through Gson and passable through a Parcel.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * service data model tabs.
 */
@Parcelize
data class ModelTabData(
    @SerializedName("category_name")
    val categoryName: String = "",
    @SerializedName("default_model_key")
    val defaultModelKey: String = "1",
    @SerializedName("filter_tag")
    val filterTag: String = "",
) : Parcelable{

    /**
     * Builds the same shape a data class prints, for example ModelTabData(categoryName=A,
     * defaultModelKey=1, filterTag=).
     */
    override fun toString(): String{
        val b = StringBuilder("ModelTabData(categoryName=")
            .append(categoryName)
            .append(", defaultModelKey=")
            .append(defaultModelKey)
            .append(", filterTag=")
            .append(filterTag)
            .append(")")
        return b.toString()
    }
}
