package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A typed-in parameter value sent with a draw request, keyed by the parameter's id. */
@Parcelize
data class InputParams(
    var param_key: Int = 0,
    var param_value: String = "",
) : Parcelable
