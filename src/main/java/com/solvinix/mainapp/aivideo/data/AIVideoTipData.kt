/*
 * Wraps a list of tip items so it can travel as one Parcelable, empty by default.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoTipData(
    val list: List<AIVideoTipItemData> = emptyList()
) : Parcelable
