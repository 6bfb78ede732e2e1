/*
 * Links the model-change bottom sheet to the soft keyboard and flags the first real slide. Once
 * the offset passes 0.02 while touchY is still 0, it posts behavior change 1 and stores the offset
 * in touchY, so the event fires once. Collapsing resets touchY to 0, so the next slide posts
 * again. Sliding and dragging both hide the keyboard.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

class AIVideoModelSheetCallback(private val modelChangeFragment: AIVideoModelChangeFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset > 0.02f && modelChangeFragment.touchY == 0f) {
            AIDrawEventBus.postBehaviorChange(1)
            modelChangeFragment.touchY = slideOffset
        }
        if (KeyboardUtils.isSoftInputVisible(modelChangeFragment.requireActivity())) {
            KeyboardUtils.hideSoftInput(modelChangeFragment.requireActivity())
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                KeyboardUtils.hideSoftInput(modelChangeFragment.requireActivity())
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                modelChangeFragment.touchY = 0f
            }
        }
    }
}
