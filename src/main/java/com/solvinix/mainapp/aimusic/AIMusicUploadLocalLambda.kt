/*
 * Configures a file upload request for the given URI: a failure uploads that same file again, and
 * a success opens the local file picker.
 */
package com.solvinix.mainapp.aimusic

import android.net.Uri

import com.solvinix.mainapp.aimusic.dialog.FileUploadRequest

internal class AIMusicUploadLocalLambda(val activity: AIMusicActivity, val fileUri: Uri) :
    (FileUploadRequest) -> Unit {
    override fun invoke(request: FileUploadRequest) {
        request.failureCallback = AIMusicUploadLocalRetryLambda(this)
        request.successCallback = AIMusicUploadLocalPickLambda(this)
    }
}
