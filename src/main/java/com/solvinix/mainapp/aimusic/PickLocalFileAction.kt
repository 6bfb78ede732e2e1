/*
 * First voice-dialog action: asks the configurator's activity to pick a local file.
 */
package com.solvinix.mainapp.aimusic

internal class PickLocalFileAction(
    private val configurator: UploadVoiceDialogConfigurator
) : Function0<Unit> {

    override fun invoke() {
        configurator.activity.pickLocalFile()
    }
}
