/*
 * Pairs a ModelListData with an isError flag in one Parcelable; with no arguments it holds a
 * default ModelListData and isError false.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelsData(
    val models: ModelListData = ModelListData(),
    val isError: Boolean = false,
) : Parcelable{
    override fun toString(): String{
        val b = StringBuilder("ModelsData(models=")
            .append(models)
            .append(", isError=")
            .append(isError)
            .append(")")
        return b.toString()
    }
}
