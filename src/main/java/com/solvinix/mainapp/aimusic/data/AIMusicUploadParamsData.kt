/*
 * Parcelable upload parameters with mutable fields, so callers can set the audio URL and
 * fast_model flag after construction.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicUploadParamsData(
    var audio_url: String = "",
    var fast_model: Boolean = false
) : Parcelable {
    override fun toString(): String {
        return "AIMusicUploadParamsData(audio_url=$audio_url, fast_model=$fast_model)"
    }
}
