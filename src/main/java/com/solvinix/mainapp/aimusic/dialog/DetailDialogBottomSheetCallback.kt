/*
 * Bottom sheet callback for the detail dialog. Sliding low enough dismisses the dialog, and every
 * slide also hides the keyboard.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DetailDialogBottomSheetCallback(private val dialog: AIMusicDetailDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {

        // Slide offsets run from -1 when hidden, through 0 when collapsed, to 1 when expanded. A
        // value under 0.4 therefore means the sheet sits below 40% of the way from collapsed to
        // expanded.
        if (slideOffset < 0.4f) {
            dialog.dismiss()
        }

        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
    }
}
