/*
 * Carries an AI music request's parameters between Android components as a Parcelable value.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so the class can be built with no arguments.
 */
@Parcelize
data class AIMusicItemReqData(
    var desc: String = "",
    var mode: String = "",
    var make_instrumental: Boolean = false,
    var audio_url: String = "",
    // 快速模式
    var fast_model: Boolean = false,
    var mv: String = "chirp-bluejay",
    var base_music_id: String = ""
) : Parcelable {

}
