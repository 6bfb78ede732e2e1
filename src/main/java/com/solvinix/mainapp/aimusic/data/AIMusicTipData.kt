/*
 * Parcelable list of tip strings; it defaults to empty, so a no-argument instance is valid.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicTipData(
    val content: List<String> = emptyList()
) : Parcelable {
    override fun toString(): String {
        return "AIMusicTipData(content=$content)"
    }
}
