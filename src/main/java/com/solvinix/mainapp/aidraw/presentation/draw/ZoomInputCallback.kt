/*
 * Takes the text from the enlarged editor, writes it back into the main prompt field and then
 * hides the zoom bottom sheet.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.card.SpanStyleCallback
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZoomInputCallback(
    private val outer: ZoomInputClick,
) : SpanStyleCallback {
    override fun applyStyle(inputContent: SpannableStringBuilder) {
        // setText fires InputTextWatcher, which applies the length cap and refreshes promptSpan
        // and the button layout from the returned text.
        outer.fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(inputContent)
        outer.fragment.lifecycleScope.launch {
            // The sheet is hidden 100 ms after the text update, in a coroutine.
            delay(100)
            outer.fragment.zoomInputBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun removeStyle(inputContent: SpannableStringBuilder) {
        outer.fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(inputContent)
        // submitDraw runs after the text is written back, so it works on the edited prompt.
        outer.fragment.submitDraw()
        outer.fragment.lifecycleScope.launch {
            delay(100)
            outer.fragment.zoomInputBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

}
