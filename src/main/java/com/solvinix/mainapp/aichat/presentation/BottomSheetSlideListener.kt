/*
 * Keeps the chat screen in step with the input-zoom bottom sheet. While the sheet is dragged, it
 * copies the zoom editor's text back into the main input and hides the keyboard. On each state
 * change, it shows or hides the background mask and posts whether the sheet is expanded on a bus
 * channel. The fragment's slideOffset is shared state: expansion resets it to 0, and the text is
 * copied only while it is still 0.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aichat.presentation.card.AIChatInputZoomCard
import com.solvinix.mainapp.main.R

class BottomSheetSlideListener(
    private val fragment: AIChatFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Copies once per drag: the first offset below 0.96 after expansion is stored, e.g. 0.95,
        // so later slide calls see a non-zero slideOffset and skip.
        val isCollapsed = slideOffset < 0.96f && fragment.slideOffset == 0.0f
        if (isCollapsed) {
            fragment.slideOffset = slideOffset
            val etInputMsg = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
            if (etInputMsg != null) {
                val etInputDialogMsg: EditText? =
                    fragment.view
                        ?.findViewById<AIChatInputZoomCard>(R.id.cardInputZoom)!!
                        .findViewById<EditText?>(R.id.etInputDialogMsg)
                etInputMsg.setText(etInputDialogMsg?.text)
            }
        }
        // This runs on every slide callback, not only the first.
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.slideOffset = 0.0f
        }
        val isExpand = newState == BottomSheetBehavior.STATE_EXPANDED
        val bgBehaviorMask = fragment.view?.findViewById<View>(R.id.bgBehaviorMask)!!
        ViewUtils.setVisible(bgBehaviorMask, isExpand)
        // Posts true when expanded and false for every other state, including dragging and
        // settling.
        ModelChangeBus.Companion.getChannel<Boolean?>("receiver_ai_chat_behavior_state_bg_mask")
            .postValue(isExpand)
    }
}
