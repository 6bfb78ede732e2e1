/*
 * Handles a click on the guide tip: makes the progress indicator visible, then asks the music view
 * model for a tip, passing a callback that carries the fragment so the result returns there.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.FrameLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import util.log.Logger

/** Shows the loading indicator and loads the guide tip; failures are only logged. */
internal class LoadGuideTipClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        try {
            // A missing view or indicator only skips showing it; the tip is still requested.
            val progressBarGuideTip = fragment.view?.findViewById<FrameLayout>(R.id.progressBarGuideTip)
            if (progressBarGuideTip != null) {
                ViewUtils.visible(progressBarGuideTip)
            }
            fragment.getMusicViewModel().loadGuideTip(AIMusicCreateBaseFragmentShowSimpleRandomTipLambda1(fragment))
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }
}
