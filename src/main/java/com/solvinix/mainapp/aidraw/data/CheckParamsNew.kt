/*
 * Holds one string key and one string value, both empty by default, as a Parcelable.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckParamsNew(var param_key: String = "",
                       var param_value: String = ""
): Parcelable
