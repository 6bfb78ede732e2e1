/*
 * Parcelable tab entry holding a category key, its display name and an is_new_api flag; every
 * field has a default, so a no-argument instance is valid.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicTabItemData(
    val category_key: String = "",
    val category_name: String = "",
    val is_new_api: Boolean = false
) : Parcelable {
    override fun toString(): String {
        return "AIMusicTabItemData(category_key=$category_key, category_name=$category_name, is_new_api=$is_new_api)"
    }
}
