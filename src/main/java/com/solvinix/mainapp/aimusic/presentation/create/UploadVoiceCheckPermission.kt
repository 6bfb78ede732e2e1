/*
 * Forwards to the fragment's record permission check, reached through the voice dialog callback.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class UploadVoiceCheckPermission(
    private val outer: UploadVoiceDialogCallback
) : () -> Unit {
    override fun invoke() {
        outer.fragment.checkRecordPermission()
    }
}
