/*
 * Wraps one on/off flag, off by default, as a Parcelable value.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendEnbleData(
    var enable: Boolean = false,
) : Parcelable
