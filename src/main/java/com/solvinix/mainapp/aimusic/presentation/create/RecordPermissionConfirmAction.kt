/*
 * Confirm action that asks the view model for record permission, using RecordPermissionCallback.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class RecordPermissionConfirmAction(
    private val fragment: AIMusicCreateBaseFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.requestRecordVoicePermission(
            activity = fragment.requireActivity(),
            callback = RecordPermissionCallback(fragment)
        )
    }
}
