/*
 * Groups a stream type, a lyric string and nested AI lyric parameters as a Parcelable value.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicRandomParamsData(
    var streamType: Int = 0,
    var lyric: String = "",
    var aiLyric: AIMusicAILyricParamsData = AIMusicAILyricParamsData()
) : Parcelable
