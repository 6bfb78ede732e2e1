/*
 * Parcelable holder for a single url string, empty by default.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyWxItemData(
    val url: String = "",
) : Parcelable
