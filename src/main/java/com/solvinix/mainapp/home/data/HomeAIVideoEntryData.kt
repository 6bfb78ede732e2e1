/*
 * Bundles AI video entry items with an icon and a show flag, defaulting to hidden with no items.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeAIVideoEntryData(
    val show: Boolean = false,
    val icon: String = "",
    val items: List<HomeAIEntryItemData> = emptyList(),
 ):Parcelable {

}
