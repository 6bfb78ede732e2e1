package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One home entry: its icon and its label.
 */
@Parcelize
data class EntryData(
    val img_url: String = "",
    val text: String = ""
) : Parcelable
