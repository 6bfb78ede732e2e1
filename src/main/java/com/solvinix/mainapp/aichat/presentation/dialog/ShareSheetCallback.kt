/*
 * Bottom-sheet callback for AIChatShareDialog that logs state changes and closes the dialog once
 * the sheet is dragged well down.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareSheetCallback(
    private val dialog: AIChatShareDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, newState: Int) {
        Log.e("ShareDebug", "onStateChanged newState=$newState")
    }

    override fun onSlide(view: View, slideOffset: Float) {
        Log.e("ShareDebug", "onSlide offset=$slideOffset")

        // The sheet offset is 1 when expanded and 0 when collapsed, so any offset under 0.6
        // dismisses the dialog; the keyboard is hidden on every slide event.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }

        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
