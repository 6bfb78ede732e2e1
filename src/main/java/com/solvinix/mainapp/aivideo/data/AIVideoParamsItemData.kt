/*
 * Describes one model's video settings: camera flag, creation modes, model key, extend duration
 * and model parameters.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only camera is val, and extend_duration defaults to 5.
 */
@Parcelize
data class AIVideoParamsItemData(
    val camera: Boolean = false,
    var create_mode: AIVideoParamsCreateModeData = AIVideoParamsCreateModeData(),
    var model_key: String = "", var extend_duration: Int = 5,
    var model_params: AIVideoParamsModelParamsData = AIVideoParamsModelParamsData()
) : Parcelable
