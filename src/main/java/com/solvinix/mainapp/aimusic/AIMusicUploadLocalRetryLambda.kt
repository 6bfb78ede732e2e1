/*
 * Retries the upload of the owner's file URI on the owner's activity.
 */
package com.solvinix.mainapp.aimusic

internal class AIMusicUploadLocalRetryLambda(private val owner: AIMusicUploadLocalLambda) : () -> Unit {
    override fun invoke() {
        AIMusicActivity.uploadFile2(owner.activity, owner.fileUri)
    }
}
