/*
 * Wires an AIMusicDialogCallbacks instance so its cancel action opens the parent fragment's file
 * picker and its confirm action shows the upload-voice dialog.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.dialog.AIMusicDialogCallbacks

class AddVoiceDialogConfigurator(
    val parent: AIMusicCreateBaseFragment
) : (AIMusicDialogCallbacks) -> Unit {

    override fun invoke(aIMusicDialogCallbacks: AIMusicDialogCallbacks) {
        aIMusicDialogCallbacks.setCancelAction(OpenFilePickerAction(this))
        aIMusicDialogCallbacks.setConfirmAction(ShowUploadVoiceAction(this))
    }
}
