package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One picture of a draw message: the image, its thumbnail and its size in pixels. quoteContent holds
 * what an image-to-image request quoted of it ("all", "role", "style").
 */
@Parcelize
data class ImgUrlData(
    var url: String = "",
    var thumb_url: String = "",
    var width: Int = 1024,
    var height: Int = 1024,
    var quoteContent: MutableList<String> = mutableListOf(),
) : Parcelable
