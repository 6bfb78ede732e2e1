/*
 * Hides the guide-tip view of the fragment held by the outer tip action. If that fragment no
 * longer has a view, the null-safe lookup makes the run do nothing.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.FrameLayout
import com.android.base.utils.android.views.gone
import com.solvinix.mainapp.main.R

class HideGuideTipRunnable(
    private val outer: ShowSimpleRandomTipAction
) : Runnable {

    override fun run() {
        val guideView =
            this.outer.fragment.view?.findViewById<FrameLayout>(R.id.progressBarGuideTip)
        val frameLayout = guideView
        if (frameLayout != null) {
            frameLayout.gone()
        }
    }
}
