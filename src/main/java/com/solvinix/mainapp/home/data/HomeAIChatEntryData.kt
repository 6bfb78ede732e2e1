/*
 * Parcelable entry config holding a show flag, icon string and item list, hidden and empty by
 * default.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeAIChatEntryData(
    val show: Boolean = false,
    val icon: String = "",
    val items: List<HomeAIEntryItemData> = listOf(),
) : Parcelable
