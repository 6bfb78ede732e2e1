/*
 * Holds two Parcelable text-to-video flags, audio and enable, both false by default.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsCreateModeTextToVideoData(
    val audio: Boolean = false,
    val enable: Boolean = false,
) : Parcelable
