/*
 * Carries two mutable lists of InspirationTabItemData and an error string between Android
 * components; all default to empty.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class InspirationTabData(
        val dialog : MutableList<InspirationTabItemData> = mutableListOf(),
        val draw : MutableList<InspirationTabItemData> = mutableListOf(),
        val error: String = ""
) : Parcelable
