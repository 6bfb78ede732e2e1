/*
 * Dismisses the given dialog when a bottom-sheet slide drops below 0.4 and hides its soft keyboard
 * on every slide event; state changes are ignored.
 */
package com.solvinix.mainapp.subscription.dialog

import android.view.View
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InterceptSheetCallback(val dialog: AIPayInterceptBaseDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }


    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For example, an offset of 0.3 dismisses, while 0.5 keeps it open.
        if(slideOffset < 0.4f){
            dialog.dismiss()
        }
        val window: Window? = dialog.window
        window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

}
