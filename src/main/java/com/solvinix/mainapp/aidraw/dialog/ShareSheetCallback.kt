/*
 * Closes the share dialog when its bottom sheet slides below a 0.6 offset, and hides the soft
 * keyboard during any slide.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareSheetCallback(private val alertDialog: AIDrawShareDialog): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offset 1 is fully expanded and 0 is collapsed, so a slide to 0.5 dismisses.
        if (slideOffset < 0.6f) {
            alertDialog.dismiss()
        }
        alertDialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}
