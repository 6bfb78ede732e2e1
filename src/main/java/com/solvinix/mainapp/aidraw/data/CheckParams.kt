/*
 * Pairs a list of integer keys with a list of InputParams values, both empty by default.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckParams(var param_key: List<Int> = listOf(),
                       var param_value: List<InputParams> = listOf()
): Parcelable
