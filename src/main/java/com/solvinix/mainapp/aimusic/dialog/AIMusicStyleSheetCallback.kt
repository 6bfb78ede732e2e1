/*
 * Closes the style dialog when its bottom sheet is dragged down past a set offset, and hides the
 * soft keyboard whenever the sheet slides.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AIMusicStyleSheetCallback(private val dialog: AIMusicStyleDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    /**
     * slideOffset below 0.6 means the sheet has left its expanded position; for example, 0.5
     * dismisses the dialog.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Dragged far enough down: close the sheet.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
        // Runs on every slide event, even when the sheet stays open.
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
