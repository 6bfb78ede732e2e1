package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All drawing parameters of the MJ studio, by group, in the order the params card shows them:
 * image size, aesthetics, model, more.
 */
@Parcelize
data class AIDrawParamsNewData(
    var MJ: List<AIDrawParamsNewGroupData> = emptyList(),
) : Parcelable

/** A titled group of parameters. */
@Parcelize
data class AIDrawParamsNewGroupData(
    var group_name: String = "",
    var params: List<AIDrawParamsNewParamsData>? = emptyList(),
) : Parcelable

/** One group of choices of a parameter (an image-size ratio: its own key, value and name, and its sizes in items). */
@Parcelize
data class AIDrawParamsNewBtnData(
    var is_default: Boolean = false,
    var param_key: String = "",
    var param_value: String = "",
    var param_name: String = "",
    var items: List<AIDrawParamsNewItemData> = emptyList(),
) : Parcelable

/** One choice of a parameter; [is_default] marks the one selected at first. */
@Parcelize
data class AIDrawParamsNewItemData(
    var is_default: Boolean = false,
    var param_key: String = "",
    var param_value: String = "",
    var param_name: String = "",
    var param_desc: String = "",
) : Parcelable
