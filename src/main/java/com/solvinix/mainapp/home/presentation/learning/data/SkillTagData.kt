/*
 * Parcelable category key and name for one skill tag, both defaulting to empty strings.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SkillTagData(
    val category_key: String = "",
    val category_name: String = "",
) : Parcelable
