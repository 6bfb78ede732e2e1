/*
 * Runnable that starts the first-tip dialog's round background animation and makes it visible.
 * Being a Runnable, it can be posted to run later. FirstTipAnimatorListener hides the same view
 * when an animation ends.
 */
package com.solvinix.mainapp.subscription.dialog

import com.airbnb.lottie.LottieAnimationView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class FirstTipRoundAnimRunnable(
    private val dialog: AIPayFirstTipDialog
) : Runnable {

    override fun run() {
        dialog.findViewById<LottieAnimationView?>(R.id.animBgRound)
            ?.apply { playAnimation() }
        dialog.findViewById<LottieAnimationView?>(R.id.animBgRound)
            ?.apply { ViewUtils.show(this) }
    }
}
