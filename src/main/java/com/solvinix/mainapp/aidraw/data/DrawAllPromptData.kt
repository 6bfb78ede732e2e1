/*
 * Wraps a list of DrawCategoryData items, empty by default, so it can be written to a Parcel.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawAllPromptData(
    val items: List<DrawCategoryData> = emptyList()
): Parcelable
