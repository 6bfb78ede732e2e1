/*
 * Stops recording and closes the upload-record dialog once its bottom sheet slides below an offset
 * of 0.6; state changes are ignored.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AIMusicUploadRecordSheetCallback(private val dialog: AIMusicUploadRecordDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Dragged far enough down: stop recording and close the sheet.
        if (slideOffset < 0.6f) {
            // Called before dismiss, so recording is stopped while the dialog is still shown.
            dialog.stopRecording()
            dialog.dismiss()
        }
    }
}
