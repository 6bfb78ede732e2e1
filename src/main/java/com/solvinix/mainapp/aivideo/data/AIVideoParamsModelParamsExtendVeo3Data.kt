/*
 * Wraps one parcelable enhance toggle, which defaults to a new enable object when built without
 * arguments.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendVeo3Data(
    var enhance: AIVideoParamsModelParamsExtendEnbleData = AIVideoParamsModelParamsExtendEnbleData(),
): Parcelable {
}
