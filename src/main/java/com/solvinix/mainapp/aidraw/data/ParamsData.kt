/*
 * Describes one parameter with its name, description, item list and a list of PreconditionData,
 * all parcelable.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParamsData(
    val id: Int = 0,
    val precondition: List<PreconditionData>? = null,
    val param_name: String = "",
    var param_desc: String = "",

    var item_type: Int = 0,
    var items_title: String = "",
    var items: List<ItemData>? = null,
    val advanced: Int = 0,

    val depend_on: Boolean = false
) : Parcelable
