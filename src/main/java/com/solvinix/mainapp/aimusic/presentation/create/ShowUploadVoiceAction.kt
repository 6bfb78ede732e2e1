/*
 * Forwards the add-voice dialog's confirm action to the fragment's showUploadVoiceDialog.
 */
package com.solvinix.mainapp.aimusic.presentation.create

class ShowUploadVoiceAction(private val parent: AddVoiceDialogConfigurator) : () -> Unit {
    override fun invoke() {
        parent.parent.showUploadVoiceDialog()
    }
}
