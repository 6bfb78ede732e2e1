/*
 * Parcelable list of LearningEntryItemData banners, as returned by study/banners, with an error
 * string, both empty by default.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningEntryListData(
    val items: List<LearningEntryItemData> = arrayListOf(),
    val error: String = "",
) : Parcelable
