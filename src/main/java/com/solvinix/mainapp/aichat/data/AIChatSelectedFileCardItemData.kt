/*
 * One selected file as a Parcelable: its local Uri, plus a changeable type code, remote URL and
 * failure flag.
 */
package com.solvinix.mainapp.aichat.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Job

@Parcelize
data class AIChatSelectedFileCardItemData(
    var fileUri: Uri,
    var type: Int = 1,
    var fileUrl: String = "",
    var isUploadFail: Boolean = false
) : Parcelable {
    /** A running upload of this file; the card's delete icon cancels it (read by AIChatSelectedFileAdapter). */
    @IgnoredOnParcel
    var isUploading: Boolean = false
    @IgnoredOnParcel
    var task: Job? = null
}
