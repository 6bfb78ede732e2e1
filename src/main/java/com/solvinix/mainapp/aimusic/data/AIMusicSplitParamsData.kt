/*
 * Parcelable, mutable request fields; each has a default, so AIMusicSplitParamsData() builds a
 * complete value.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicSplitParamsData(
    var title: String = "",
    var base_music_id: String = "",
    var fast_model: Boolean = true,
    var stem_type_group_name: String = "Two",
    var mv:String = "chirp-auk"
) : Parcelable
