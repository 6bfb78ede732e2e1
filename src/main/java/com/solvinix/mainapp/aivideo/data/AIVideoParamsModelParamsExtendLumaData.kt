/*
 * Groups the enhance and loop switches, each defaulting to disabled.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each default builds its own flag object, so a new instance never shares one flag between both.
 */
@Parcelize
data class AIVideoParamsModelParamsExtendLumaData(
    var enhance: AIVideoParamsModelParamsExtendEnbleData = AIVideoParamsModelParamsExtendEnbleData(
        enable = false
    ),
    var loop: AIVideoParamsModelParamsExtendEnbleData = AIVideoParamsModelParamsExtendEnbleData(
        enable = false
    ),
) : Parcelable
