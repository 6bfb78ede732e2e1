package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One picture of a draw message: the image, its thumbnail, its size in pixels and its quote kinds. */
@Parcelize
data class ImgUrlData(
    var url: String = "",
    var thumb_url: String = "",
    var width: Int = 1024,
    var height: Int = 1024,
    /** How a quoted picture is used in an image-to-image draw: "all", "role", "style". */
    var quoteContent: MutableList<String> = mutableListOf(),
) : Parcelable
