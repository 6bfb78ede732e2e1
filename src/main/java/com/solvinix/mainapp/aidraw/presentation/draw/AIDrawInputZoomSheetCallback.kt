/*
 * Callback for the zoomed-input sheet. When the sheet first slides down from expanded, it copies
 * the zoom card's text back into the main input. fragment.zoomInputOffset is a latch that EXPANDED
 * resets to 0, so one copy happens per expand-then-drag.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.card.AIDrawInputZoomCard
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R

class AIDrawInputZoomSheetCallback internal constructor(
    private val fragment: AIDrawBaseFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.zoomInputOffset = 0F
        }
        fragment.onDrawStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // With offsets 0.99, 0.9 and 0.5, 0.99 is above the threshold, 0.9 copies and stores 0.9,
        // and 0.5 is skipped because the latch is set.
        if (slideOffset < 0.96f && fragment.zoomInputOffset == 0F) {
            fragment.zoomInputOffset = slideOffset
            fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)
                ?.let { view ->
                    fragment.view?.findViewById<AIDrawInputZoomCard>(R.id.cardZoomInput)!!
                        .run {
                            // The dialog text is wrapped in a SpannableStringBuilder, so spans in
                            // it, such as tag spans, are carried into etInputMsg. The !! assumes
                            // cardZoomInput is in the view.
                            view.setText(SpannableStringBuilder(findViewById<EditText>(R.id.etInputDialogMsg)?.text))
                        }
                }
        }
        // This runs on every slide step, whether or not the text was copied.
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())
        ) KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
