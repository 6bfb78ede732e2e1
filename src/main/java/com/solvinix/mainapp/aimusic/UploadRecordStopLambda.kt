/*
 * When the record dialog is dismissed, checks record permission on the owner's activity.
 */
package com.solvinix.mainapp.aimusic

internal class UploadRecordStopLambda(private val owner: UploadRecordDialogLambda) : () -> Unit {
    override fun invoke() {
        owner.activity.checkRecordVoicePermission()
    }
}
