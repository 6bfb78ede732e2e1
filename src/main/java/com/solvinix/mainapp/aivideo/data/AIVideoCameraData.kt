/*
 * Parcelable wrapper for camera movement params: a list of pages and an error string, both empty
 * by default.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoCameraData(
    val items: List<AIVideoCameraSinglePageData> = listOf(),
    val error: String = ""
) : Parcelable
