/*
 * Forwards the add-voice dialog's cancel action to the fragment's openFilePicker.
 */
package com.solvinix.mainapp.aimusic.presentation.create

class OpenFilePickerAction(private val parent: AddVoiceDialogConfigurator) : () -> Unit {
    override fun invoke() {
        parent.parent.openFilePicker()
    }
}
