/*
 * Wraps one parcelable quality setting, which defaults to a new quality object when built without
 * arguments.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendZhipuData(
    var quality: AIVideoParamsModelParamsExtendZhipuQualityData = AIVideoParamsModelParamsExtendZhipuQualityData(),
): Parcelable {
}
