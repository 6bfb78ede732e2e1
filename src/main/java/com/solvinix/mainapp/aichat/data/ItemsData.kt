/*
 * Parcelable row with a required key and value and an optional label.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemsData(
    val row_key: Int,
    val label: String = "",
    val value: String
) : Parcelable
