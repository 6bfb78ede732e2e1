/*
 * Wraps a mutable list of student items and an error string, extending NewPagingBase and made
 * Parcelable.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIStudentListData(
    val items: MutableList<AIStudentItemData> = mutableListOf(),
    val error: String = ""
) : NewPagingBase(), Parcelable
