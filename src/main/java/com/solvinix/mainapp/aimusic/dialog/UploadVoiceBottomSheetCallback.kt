/*
 * Bottom sheet callback for the upload voice dialog. Any slide whose offset drops below 0.6
 * dismisses the dialog, and state changes are ignored.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UploadVoiceBottomSheetCallback(private val dialog: AIMusicUploadVoiceDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
    }
}
