/*
 * Parcelable holder for a list of classes and an error message, both defaulting to empty.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningListData(
    val class_list: List<ClassItemData> = mutableListOf<ClassItemData>(),
    val error: String = "",
) : Parcelable
