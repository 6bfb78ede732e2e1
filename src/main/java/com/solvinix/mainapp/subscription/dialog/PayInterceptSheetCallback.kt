/*
 * Dismisses a retention sheet dialog once its bottom sheet reaches the hidden state, for example
 * after a swipe down; slide progress is ignored.
 */
package com.solvinix.mainapp.subscription.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The retention sheet closes when it is dragged away. */
internal class PayInterceptSheetCallback(private val dialog: AIPayInterceptBaseDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
