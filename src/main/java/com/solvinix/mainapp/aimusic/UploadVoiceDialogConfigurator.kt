/*
 * Sets the voice dialog's first action to local-file picking and its second to opening the
 * recording dialog. Both reach the activity through this configurator.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicVoiceDialogCallbacks

internal class UploadVoiceDialogConfigurator(
    val activity: AIMusicActivity
) : Function1<AIMusicVoiceDialogCallbacks, Unit> {

    override fun invoke(callbacks: AIMusicVoiceDialogCallbacks) {
        callbacks.firstCallback = PickLocalFileAction(this)
        callbacks.secondCallback = ShowUploadRecordDialogAction(this)
    }
}
