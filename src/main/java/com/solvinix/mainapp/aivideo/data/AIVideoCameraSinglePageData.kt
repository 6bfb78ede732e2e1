/*
 * Holds one category page as a parcelable: its id, its name and its list of grouped camera item
 * entries.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoCameraSinglePageData(
    val category_id: Int = 0,
    val category_name: String = "",
    val items: List<AIVideoCameraDoubleItemData> = emptyList()
) : Parcelable
