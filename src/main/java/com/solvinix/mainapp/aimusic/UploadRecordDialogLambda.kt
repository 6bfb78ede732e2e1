/*
 * Configures the record playback dialog so that dismissing it triggers a record-permission check
 * on the activity.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordPlayDialog2

internal class UploadRecordDialogLambda(val activity: AIMusicActivity) : (AIMusicRecordPlayDialog2) -> Unit {
    override fun invoke(dialog: AIMusicRecordPlayDialog2) {
        dialog.dismissCallback = UploadRecordStopLambda(this)
    }
}
