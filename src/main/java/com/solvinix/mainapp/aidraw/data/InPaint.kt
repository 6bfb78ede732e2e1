package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Local redraw request part: the uploaded mask of the region to paint again (empty = none). */
@Parcelize
data class InPaint(
    var mask: String = "",
) : Parcelable
