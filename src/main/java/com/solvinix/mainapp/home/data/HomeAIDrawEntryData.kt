/*
 * Same shape as the chat entry data: show flag, icon and items, defaulting to hidden with none.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeAIDrawEntryData(
    val show: Boolean = false,
    val icon: String = "",
    val items: List<HomeAIEntryItemData> = listOf(),
) : Parcelable
