/*
 * Parcelable quality setting with an enable flag, name, key and value strings, and the list of
 * item choices it offers.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendZhipuQualityData(
    var enable: Boolean = false,
    var param_name: String = "",
    var param_key: String = "",
    var param_value: String = "",
    var items: List<AIVideoParamsModelParamsExtendZhipuQualityItemData> = emptyList()
) : Parcelable
