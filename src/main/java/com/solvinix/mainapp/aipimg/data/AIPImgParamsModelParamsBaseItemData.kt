/*
 * Parcelable option of a parameter: key, name, value and a flag marking the default choice.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgParamsModelParamsBaseItemData(
    var default : Boolean = false,
    var param_name : String = "",
    var param_key : String = "",
    var param_value : String = "",
) : Parcelable
