package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One business (new-year) entry of the home page: its image and its label.
 */
@Parcelize
data class BusinessEntryData(
    val img_url: String = "",
    val text: String = ""
) : Parcelable
