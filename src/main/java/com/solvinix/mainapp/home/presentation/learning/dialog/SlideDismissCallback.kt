/*
 * Closes the unlock dialog once its sheet is dragged down past a fixed offset, and hides the soft
 * keyboard on every slide event.
 */
package com.solvinix.mainapp.home.presentation.learning.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SlideDismissCallback internal constructor(
    private val dialog: LearningUnlockDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) { }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets run from -1 hidden through 0 collapsed to 1 expanded, so 0.3 dismisses while 0.5
        // does not.
        if (slideOffset < 0.4f) dialog.dismiss()
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}
