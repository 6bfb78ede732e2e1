/*
 * Callback for the prompt sheet that tells the event bus about drags and collapses. Every state,
 * posted or not, still reaches fragment.onDrawStateChanged.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

class AIDrawPromptSheetCallback internal constructor(
    private val fragment: AIDrawBaseFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only DRAGGING and COLLAPSED are posted. EXPANDED, HIDDEN and settling states reach only
        // the fragment.
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) AIDrawEventBus.channel<Int>(
            "ai_draw_prompt_select_behavior_change"
        ).postValue(newState)
        fragment.onDrawStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
