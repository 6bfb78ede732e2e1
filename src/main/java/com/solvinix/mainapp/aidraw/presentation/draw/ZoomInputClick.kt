/*
 * Click handler that opens the enlarged prompt editor. It expands the zoomInputBehavior bottom
 * sheet and loads cardZoomInput with the current text of etInputMsg. It also hands the card a
 * ZoomInputCallback, through which the edited text returns to the main field.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.card.AIDrawInputZoomCard
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZoomInputClick(
    val fragment: AIDrawBaseFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Dispatchers.Main posts this coroutine instead of running it inline, so the card setup
        // below runs before the sheet is expanded.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.requireView()
                .findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea).let {
                    if (!ViewUtils.isVisible(it)) {
                        fragment.requireView()
                            .findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea)
                            .apply {
                                ViewUtils.show(this)
                                // The 50 ms pause suspends only this coroutine, between showing
                                // the container and changing the sheet state.
                                delay(50)
                            }
                    }
                }
            fragment.zoomInputBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        fragment.requireView()
            .findViewById<AIDrawInputZoomCard>(R.id.cardZoomInput).apply {
                setClickListener(ZoomInputCallback(this@ZoomInputClick))
                // Building a new SpannableStringBuilder gives the card its own copy, so the main
                // field changes only when a callback writes the text back.
                bindData(SpannableStringBuilder(fragment.requireView()
                    .findViewById<TagSelectionEditText>(R.id.etInputMsg).text))
            }
    }

}
