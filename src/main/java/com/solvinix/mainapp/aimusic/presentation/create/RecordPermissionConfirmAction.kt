package com.solvinix.mainapp.aimusic.presentation.create

internal class RecordPermissionConfirmAction(
    private val fragment: AIMusicCreateBaseFragment
) : () -> Unit {

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * user confirms.
     */
    override fun invoke() {
        fragment.getMusicViewModel().requestRecordVoicePermission(
            requireActivity = fragment.requireActivity(),
            onRequestResult = RecordPermissionCallback(fragment)
        )
    }
}
