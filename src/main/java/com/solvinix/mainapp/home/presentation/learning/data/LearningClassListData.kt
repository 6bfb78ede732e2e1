/*
 * Parcelable page of ClassItemNewData items plus an error string, both empty by default.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LearningClassListData(
    val items: List<ClassItemNewData> = arrayListOf(),
    val error: String = "",
) : Parcelable
