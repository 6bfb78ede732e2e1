/*
 * Parcelable holder for an audio URL, a sequence id and a voice id.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioInfo(
    var res_url: String = "",
    var seq_id: String = "",
    var voice_id: Int = 0
) : Parcelable
