/*
 * Opens the upload-voice dialog for the activity held by the owner.
 */
package com.solvinix.mainapp.aimusic

internal class ShowCreateVoiceLambda(private val owner: ShowCreateDialogOwner) : () -> Unit {
    override fun invoke() {
        AIMusicActivity.showUploadVoiceDialog(owner.activity)
    }
}
