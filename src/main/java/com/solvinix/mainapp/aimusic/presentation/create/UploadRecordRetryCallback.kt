/*
 * Retry action that restarts the record upload on the held fragment.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class UploadRecordRetryCallback(
    private val fragment: AIMusicCreateBaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startUploadRecord()
    }
}
