/*
 * Wraps a list of ModelTabData, defaulting to an empty ArrayList, so the list survives parceling
 * between components.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabModelListData(val text: List<ModelTabData> = ArrayList()) : Parcelable {
    override fun toString(): String {
        return "TabModelListData(text=$text)"
    }
}
