/*
 * Parcelable record of one model parameter: key, name, description, show style and option items,
 * all defaulting to empty.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgParamsModelParamsBaseData(
    var param_key : String = "",
    var param_name : String = "",
    var param_desc : String = "",
    var show_style : String = "",
    var items : List<AIPImgParamsModelParamsBaseItemData> = emptyList(),
) : Parcelable
