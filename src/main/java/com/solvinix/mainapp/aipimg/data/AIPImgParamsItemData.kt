/*
 * Parcelable parameter entry pairing a model key with nested model params; prompt_limit defaults
 * to 10000.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgParamsItemData(
    var model_key: String = "",
    var prompt_limit: Int = 10000,
    var model_params: AIPImgParamsModelParamsData = AIPImgParamsModelParamsData()
):Parcelable
