/*
 * One selected file as a Parcelable: its local Uri, plus a changeable type code, remote URL and
 * failure flag.
 */
package com.solvinix.mainapp.aichat.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSelectedFileCardItemData(
    var fileUri: Uri,
    var type: Int = 1,
    var fileUrl: String = "",
    var isUploadFail: Boolean = false
) : Parcelable
