/*
 * Parcelable state for one selected image card: its local Uri, a remote URL that starts empty,
 * flags for upload failure and completion, and a quote list that starts as one entry.
 */
package com.solvinix.mainapp.aidraw.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawSelectedImgCardItemData(
    var imgUri: Uri,
    var imgHttpUrl: String = "",
    var isUploadFail: Boolean = false,
    var quoteContent: List<String> = arrayListOf("all"),
    var showQuoteContent: Boolean = false,
    var isOK: Boolean = false
) : Parcelable
