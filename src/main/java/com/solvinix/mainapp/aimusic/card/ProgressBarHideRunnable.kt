/*
 * Hides the create card's guide tip progress bar when run, and does nothing if the view is not
 * found.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.FrameLayout

import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

internal class ProgressBarHideRunnable(
    private val card: AIMusicCreateCard
) : Runnable {
    override fun run() {
        val tipProgressBar: FrameLayout? = card.findCachedView(R.id.progressBarGuideTip)
        if (tipProgressBar != null) {
            ViewUtils.gone(tipProgressBar)
        }
    }
}
