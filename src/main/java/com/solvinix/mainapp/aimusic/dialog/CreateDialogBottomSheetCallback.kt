/*
 * Bottom sheet callback for the create dialog. Every slide hides the soft keyboard from the
 * dialog's window, while state changes are ignored.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CreateDialogBottomSheetCallback(private val dialog: AIMusicCreateDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
    }
}
