/*
 * Parcelable holder pairing a study course list with one group entry and an error string, all
 * defaulting to empty.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningListNewData(
    val study_course: List<ClassItemNewData> = mutableListOf<ClassItemNewData>(),
    val group: ClassEntryGroupData  = ClassEntryGroupData(),
    val error: String = "",
) : Parcelable
