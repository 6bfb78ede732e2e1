/*
 * Groups camera items into one parcelable entry, and the list defaults to empty.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoCameraDoubleItemData(
    val items: List<AIVideoCameraItemData> = emptyList()
) : Parcelable
