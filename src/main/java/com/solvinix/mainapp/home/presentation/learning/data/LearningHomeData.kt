/*
 * Parcelable home payload holding ClassEntryGroupData groups, a study_course list of
 * ClassItemNewData and an error string, all empty by default.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningHomeData(
    val groups: List<ClassEntryGroupData> = arrayListOf(),
    val study_course: List<ClassItemNewData> = arrayListOf(),
    val error: String = "",
) : Parcelable
