/*
 * Opens the fragment's record play dialog with the URL and play time carried by the
 * RecordPlayData.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.dialog.RecordPlayData

internal class UploadRecordPlayCallback(
    private val outer: UploadRecordDialogCallback
) : (RecordPlayData) -> Unit {
    override fun invoke(data: RecordPlayData) {
        outer.fragment.showRecordPlayDialog(data.playUrl, data.playTime)
    }
}
