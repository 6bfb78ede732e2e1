/*
 * Holds a creator's id, hurl and nick, each defaulting to an empty string.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoNorItemUserData(
    val id: String = "",
    val hurl: String = "",
    val nick: String = ""
) : Parcelable
