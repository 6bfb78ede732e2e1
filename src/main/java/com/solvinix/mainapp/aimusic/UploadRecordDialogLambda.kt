/*
 * Configures the record playback dialog so that dismissing it triggers a record-permission check
 * on the activity.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordParams

internal class UploadRecordDialogLambda(val activity: AIMusicActivity) : (AIMusicUploadRecordParams) -> Unit {
    override fun invoke(dialog: AIMusicUploadRecordParams) {
        dialog.dismissCallback = UploadRecordStopLambda(this)
    }
}
