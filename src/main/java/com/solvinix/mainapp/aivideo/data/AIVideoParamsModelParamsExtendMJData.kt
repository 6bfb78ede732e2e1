package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// MJ
@Parcelize
data class AIVideoParamsModelParamsExtendMJData(
    var motion: AIVideoParamsModelParamsExtendMJMotionData = AIVideoParamsModelParamsExtendMJMotionData(),
    var loop: AIVideoParamsModelParamsExtendEnbleData = AIVideoParamsModelParamsExtendEnbleData()
): Parcelable {
}
