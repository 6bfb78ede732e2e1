/*
 * Second voice-dialog action: asks the configurator's activity to show the upload-record dialog.
 */
package com.solvinix.mainapp.aimusic

internal class ShowUploadRecordDialogAction(
    private val configurator: UploadVoiceDialogConfigurator
) : Function0<Unit> {

    override fun invoke() {
        configurator.activity.showUploadRecordDialog()
    }
}
