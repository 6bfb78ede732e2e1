/*
 * Wraps a list of per-model video parameters and an error string, both empty by default.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsData(var video_params: List<AIVideoParamsItemData> = listOf(), val error: String = "") : Parcelable
