package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** What the draw task reports besides the pictures: the seed they were drawn with. */
@Parcelize
data class IntermediateResultData(
    var seed: String = "",
) : Parcelable
