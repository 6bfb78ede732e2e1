/*
 * Dismisses AIMusicMoreDialog when its bottom sheet is dragged low, and hides the soft keyboard on
 * every slide event.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AIMusicMoreSheetCallback internal constructor(
    private val dialog: AIMusicMoreDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
     * (expanded), so an offset of 0.5 already dismisses.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // 滑动偏移小于0.6时关闭弹窗
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
