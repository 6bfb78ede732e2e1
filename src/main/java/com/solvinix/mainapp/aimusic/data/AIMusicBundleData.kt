package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Name: AIMusicBundleData
 * Description: self data for AIMusic
 */
@Parcelize
data class AIMusicBundleData(
    var fromModelId: Int = 26,
    var isMyMusic: Boolean = false,
    var isAutoShowCreate: Boolean = false,
    val autoType: String = "",
    val autoLyric: String = "",
    var sameData: AIMusicItemData? = null
) : Parcelable
