/*
 * Forwards the main bottom sheet's state changes and slides to the event bus and to the fragment.
 * COLLAPSED resets fragment.sheetOffset to 0, which lets onSlide post a DRAGGING event again. The
 * soft keyboard is hidden whenever the sheet drags or slides.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

class AIDrawBottomSheetCallback internal constructor(
    private val fragment: AIDrawBaseFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> AIDrawEventBus.channel<Int>("receiver_ai_draw_behavior_change").postValue(newState)
            BottomSheetBehavior.STATE_COLLAPSED -> {
                AIDrawEventBus.channel<Int>("receiver_ai_draw_behavior_change").postValue(newState)
                fragment.sheetOffset = 0f
            }
            // The keyboard is hidden here once, at the start of a drag. onSlide also hides it on
            // every slide step.
            BottomSheetBehavior.STATE_DRAGGING -> KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
        fragment.onDrawStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // sheetOffset works as a one-shot latch. With offsets 0.01, 0.05 and 0.3, the first does
        // nothing and 0.05 posts DRAGGING and stores 0.05. The 0.3 step is skipped until a
        // collapse resets the latch to 0.
        if (slideOffset > 0.02f && fragment.sheetOffset == 0f) {
            AIDrawEventBus.postBehaviorChange(BottomSheetBehavior.STATE_DRAGGING)
            fragment.sheetOffset = slideOffset
        }
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())
        ) KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
