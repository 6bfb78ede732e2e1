/*
 * Stops recording in the activity's upload-record dialog, skipping when none exists.
 */
package com.solvinix.mainapp.aimusic

internal class StopUploadRecordingAction(
    private val activity: AIMusicActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.uploadRecordDialog?.stopRecording()
    }
}
