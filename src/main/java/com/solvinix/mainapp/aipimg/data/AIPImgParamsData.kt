/*
 * Parcelable result holding a list of parameter items and an error string, both empty by default.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgParamsData(
    var repair_params: List<AIPImgParamsItemData> = listOf(),
    val error: String = "",
):Parcelable
