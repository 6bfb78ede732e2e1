/*
 * Parcelable choice inside a quality setting's items list, holding a name, value and default flag.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendZhipuQualityItemData(
    var default: Boolean = false,
    var param_name: String = "",
    var param_value: String = ""
) : Parcelable
