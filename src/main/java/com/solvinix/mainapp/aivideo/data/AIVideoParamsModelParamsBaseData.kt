/*
 * Describes one parameter by key, name, description and display style with its selectable items,
 * and is parcelable so it can go into a Bundle or Intent.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsBaseData(
    var param_key: String = "",
    var param_name: String = "",
    var param_desc: String = "",
    var show_style: String = "",
    var items: List<AIVideoParamsModelParamsBaseItemData> = listOf()
) : Parcelable
