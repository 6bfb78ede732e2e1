/*
 * Slide callback for AIVideoExtendDialog. It hides the soft keyboard while the sheet moves and
 * never dismisses the dialog, unlike the share and detail callbacks.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.main.R

class ExtendSheetCallback(private val dialog: AIVideoExtendDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Below offset 0.6 the keyboard is also hidden through the input field itself, for example
        // at 0.5 but not at 0.8. The window-based call below runs on every slide.
        if (slideOffset < 0.6F) {
            KeyboardUtils.hideSoftInput(dialog.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!)
        }
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}
