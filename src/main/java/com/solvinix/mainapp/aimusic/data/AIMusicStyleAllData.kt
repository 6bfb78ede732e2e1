/*
 * Parcelable wrapper for a list of style entries, empty by default.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleAllData(
    val items: List<AIMusicStyleListData> = listOf(),
) : Parcelable
