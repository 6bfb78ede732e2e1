package com.solvinix.mainapp.aidraw.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only imgUri is required; quoteContent starts as the single entry "all".
 */
@Parcelize
data class AIDrawSelectedImgCardItemData(
    var imgUri: Uri,
    var imgHttpUrl: String = "",
    var isUploadFail: Boolean = false,
    var quoteContent: List<String> = arrayListOf("all"),
    var showQuoteContent: Boolean = false,
    var isOK: Boolean = false,
    // Quote types of a re-made drawing's image ("all", "style", "role"), the mask icon of an
    // image-to-image image, and whether the image comes from "make the same".
    var showTag: List<String> = listOf(),
    var showMaskIcon: Boolean = false,
    var fromSameCreate: Boolean = false
) : Parcelable
