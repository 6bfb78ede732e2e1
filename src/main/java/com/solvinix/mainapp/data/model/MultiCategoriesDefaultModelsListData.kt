/*
 * Parcelable holder of a capacities string list and a default key string; with no arguments the
 * list is an empty ArrayList and the key is empty.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiCategoriesDefaultModelsListData(
    val capacities: List<String> = ArrayList(),
    val capacities_default_key: String = "",
) : Parcelable{

    /**
     * The list prints in its own bracketed form, such as [a, b].
     */
    override fun toString(): String{
        val b = StringBuilder("MultiCategoriesDefaultModelsListData(capacities=")
            .append(capacities)
            .append(", capacities_default_key=").append(capacities_default_key)
            .append(")")
        return b.toString()
    }
}
