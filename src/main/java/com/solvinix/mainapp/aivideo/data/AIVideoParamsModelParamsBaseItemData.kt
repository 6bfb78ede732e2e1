/*
 * One selectable value of a parameter, flagged when it is the default choice, and parcelable for
 * Bundles and Intents.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsBaseItemData(
    var default: Boolean = false,
    var param_name: String = "",
    var param_key: String = "",
    var param_value: String = ""
) : Parcelable
