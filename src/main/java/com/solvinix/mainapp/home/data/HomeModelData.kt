/*
 * Models section of the home payload: a show flag (default false) and an item list (default
 * empty).
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeModelData(
    val show: Boolean = false,
    val items: List<HomeCommonItemData> = emptyList(),
) : Parcelable {
}
