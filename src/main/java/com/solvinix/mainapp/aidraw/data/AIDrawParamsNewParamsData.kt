/*
 * Parcelable description of one drawing parameter, holding numeric bounds, a default, display text
 * and optional lists of buttons or items.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawParamsNewParamsData(
    var buttons: List<AIDrawParamsNewBtnData>? = emptyList(),
    var default_param_value: Int = 0,
    var max_param_value: Int = 0,
    var min_param_value: Int = 0,
    var param_key: String = "",
    var param_value: String = "",
    var param_name: String = "",
    var param_desc: String = "",
    var input_placeholder: String = "",
    var segment: Int = 2,
    var show_style: String = "",
    var items: List<AIDrawParamsNewItemData>? = emptyList(),
) : Parcelable
