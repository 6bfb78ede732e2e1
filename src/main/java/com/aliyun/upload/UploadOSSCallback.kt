package com.aliyun.upload

import android.net.Uri

/**
 * What the upload managers report: set-up result, token check, progress and the end of an upload.
 * Every method has an empty default so that a caller overrides only what it waits for. Upload
 * results arrive on a network thread.
 */
interface UploadOSSCallback {

    fun initCallback(value: Boolean) {}

    fun checkTokenExpired(value: Boolean) {}

    fun uploadImgOnProgress(progress: Int, uri: Uri) {}

    fun uploadImgOnSuccess(data: UploadCallbackData) {}

    fun uploadImgOnFailure(errorMsg: String) {}
}
