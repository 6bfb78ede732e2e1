/*
 * Parcelable list of skill tags with an error string; both default to empty, so a blank instance
 * is valid.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SkillTagsData(
    val items: List<SkillTagData> = ArrayList(),
    val error: String = "",
) : Parcelable
