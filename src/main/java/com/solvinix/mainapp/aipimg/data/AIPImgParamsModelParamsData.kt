/*
 * Parcelable pairing of a model key with its base parameter list.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgParamsModelParamsData(
    var modelKey : String = "",
    val base: List<AIPImgParamsModelParamsBaseData> = listOf()
) : Parcelable
