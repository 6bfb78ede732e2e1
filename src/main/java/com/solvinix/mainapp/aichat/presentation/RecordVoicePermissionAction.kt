/*
 * Asks the chat view model to request record-voice permission from the fragment's activity,
 * handing goSpeechPage on to the result callback.
 */
package com.solvinix.mainapp.aichat.presentation

internal class RecordVoicePermissionAction(
    private val fragment: AIChatFragment,
    private val goSpeechPage: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        fragment.chatViewModel.requestRecordVoicePermission(fragment.requireActivity(),
            PermissionResultCallback(fragment, goSpeechPage))
    }
}
