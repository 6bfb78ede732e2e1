/*
 * Parcelable banner entry whose url, name and tag strings each default to an empty string.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningEntryItemData(
    val banner_url: String = "",
    val banner_name: String = "",
    val banner_tag: String = "",
) : Parcelable
