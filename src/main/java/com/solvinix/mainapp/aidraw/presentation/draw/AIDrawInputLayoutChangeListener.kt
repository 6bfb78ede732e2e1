/*
 * Watches the input area's height and shows or hides the prompt tip card by it.
 * fragment.pendingCount holds a baseline height, and the layout is treated as shrunk when it drops
 * more than 200 px below that baseline.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R

class AIDrawInputLayoutChangeListener internal constructor(
    private val fragment: AIDrawBaseFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (fragment.pendingCount == 0) {
            // The first layout only records the baseline. Nothing is shown or hidden yet.
            fragment.pendingCount = v.height
        } else {
            val diff: Int = (fragment.pendingCount - v.height)
            // Example: with a baseline of 1800 and a height of 1500, diff is 300, so add is true
            // and the tip is hidden. Back at 1800, diff is 0 and the tip can show again.
            val add = diff > 200
            if (fragment.drawViewModel.drawSelectedType == "TextToImg" || fragment.drawViewModel.drawSelectedType == "ImgToImg") {
                val cardPromptTip =
                    fragment.view?.findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip)
                cardPromptTip?.let {
                    // The tip shows only when the area is not shrunk, the draw list is empty and
                    // etInputMsg has no text. The !! assumes etInputMsg is in the view.
                    ViewUtils.show(it, (!add && fragment.drawAdapter.isEmpty() && (fragment.view?.findViewById<TagSelectionEditText>(
                        R.id.etInputMsg
                    )!!.text.isNullOrEmpty())))
                }
            }
            // The baseline is kept while the area is shrunk, so the drop is still measured against
            // it. Any other height, including a taller one, becomes the new baseline.
            if (!add) {
                fragment.pendingCount = v.height
            }
        }
    }
}
