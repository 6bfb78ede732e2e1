package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One parameter a work was drawn with, e.g. key "ar" and value "16:9". */
@Parcelize
data class ParamInfo(
    var key: String = "",
    var value: String = "",
) : Parcelable
