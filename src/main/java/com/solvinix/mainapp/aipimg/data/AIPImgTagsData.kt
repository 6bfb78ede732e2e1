/*
 * Parcelable list of tag entries plus an error string, both empty by default.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgTagsData(
    val items: MutableList<AIPImgTagData> = mutableListOf(),
    val error: String = ""
) : Parcelable
