/*
 * Closes a HomeAssembleDialog once the bottom sheet slides below 0.4 of its range, and hides the
 * soft keyboard on each slide event. State changes are ignored.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeAssembleSheetCallback(private val dialog : HomeAssembleDialog) : BottomSheetBehavior.BottomSheetCallback(){
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Dragged far enough down: close the dialog
        if (slideOffset < 0.4f) {
            dialog.dismiss()
        }
        // This runs on each slide callback, whether or not the dialog was just dismissed.
        dialog.window?.let { window -> KeyboardUtils.hideSoftInput(window) }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
