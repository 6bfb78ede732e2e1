/*
 * Keeps the image-edit fragment's soft keyboard and stored slide offset in step with its bottom
 * sheet. Dragging or sliding hides the keyboard, and collapsing resets the stored offset to 0.
 */
package com.solvinix.mainapp.aichat.presentation.img

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AIModifyImgBottomSheetCallback(private val aiModifyImgChatFragment: AIModifyImgChatFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> KeyboardUtils.hideSoftInput(
                aiModifyImgChatFragment.requireActivity()
            )

            BottomSheetBehavior.STATE_COLLAPSED -> aiModifyImgChatFragment.setSlideOffset(0f)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only the first offset above 0.02 after a reset is stored. For example, 0.01 is skipped,
        // 0.05 is kept, and a later 0.3 is ignored until collapsing sets the offset back to 0.
        if (slideOffset > 0.02f && aiModifyImgChatFragment.getSlideOffset() == 0f) aiModifyImgChatFragment.setSlideOffset(
            slideOffset
        )
        if (KeyboardUtils.isSoftInputVisible(aiModifyImgChatFragment.requireActivity())) KeyboardUtils.hideSoftInput(
            aiModifyImgChatFragment.requireActivity()
        )
    }
}
