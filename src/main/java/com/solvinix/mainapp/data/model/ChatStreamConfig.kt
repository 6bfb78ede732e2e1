/*
 * Parcelable pair of per-word show times, defaulting to 100 for the first and 50 otherwise.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatStreamConfig(
    val first_show_time_per_word: Int = 100,
    val other_show_time_per_word: Int = 50
) : Parcelable
