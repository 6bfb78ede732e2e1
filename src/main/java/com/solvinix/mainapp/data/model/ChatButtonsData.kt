/*
 * Parcelable record pairing a button key with its list of conflict strings, both empty by default.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatButtonsData(
    val button_key: String="",
    val conflict: List<String> =arrayListOf()
): Parcelable
