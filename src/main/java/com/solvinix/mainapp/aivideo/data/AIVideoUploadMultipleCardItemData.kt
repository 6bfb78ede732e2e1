/*
 * Parcelable holder pairing a file Uri with a type code (default 1), a URL string and an
 * upload-failure flag.
 */
package com.solvinix.mainapp.aivideo.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoUploadMultipleCardItemData(
    var fileUri: Uri,
    var type: Int = 1,
    var fileUrl: String = "",
    var isUploadFail: Boolean = false)  : Parcelable
