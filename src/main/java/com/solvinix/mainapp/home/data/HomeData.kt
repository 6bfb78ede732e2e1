/*
 * Parcelable home payload of card lists, entry types and business entries; each list defaults to
 * empty when the constructor omits it.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.data.model.BusinessEntryData
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.EntryData
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeData(
    val apps: List<CardData> = emptyList(),
    val assistants: List<CardData> = emptyList(),
    val entry_types: List<EntryData> = emptyList(),
    val new_year_entries: List<BusinessEntryData> = emptyList(),
): Parcelable
