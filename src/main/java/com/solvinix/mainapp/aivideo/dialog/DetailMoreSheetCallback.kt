/*
 * Slide callback for AIVideoDetailMoreDialog that dismisses it once dragged below offset 0.6 and
 * hides the keyboard on every slide.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DetailMoreSheetCallback(private val dialog: AIVideoDetailMoreDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For example, 0.5 dismisses the dialog, while 0.7 leaves it open.
        if (slideOffset < 0.6F) {
            dialog.dismiss()
        }
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}
