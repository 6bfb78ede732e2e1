/*
 * Forwards to the fragment's file picker, reached through the voice dialog callback.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class UploadVoiceOpenFilePicker(
    private val outer: UploadVoiceDialogCallback
) : () -> Unit {
    override fun invoke() {
        outer.fragment.openFilePicker()
    }
}
