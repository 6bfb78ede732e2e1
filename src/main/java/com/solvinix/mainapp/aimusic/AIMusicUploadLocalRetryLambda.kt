/*
 * Retries the upload of the owner's file URI on the owner's activity.
 */
package com.solvinix.mainapp.aimusic

internal class AIMusicUploadLocalRetryLambda(private val owner: AIMusicUploadLocalLambda) : () -> Unit {
    override fun invoke() {
        owner.activity.uploadFile(owner.fileUri)
    }
}
