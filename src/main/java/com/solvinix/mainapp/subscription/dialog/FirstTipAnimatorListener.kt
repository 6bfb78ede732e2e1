/*
 * Animator listener for the first-tip dialog that chains two background animations. When an
 * animation ends, it hides the round background, then starts and shows the star background. Start,
 * cancel and repeat events do nothing.
 */
package com.solvinix.mainapp.subscription.dialog

import android.animation.Animator

import com.airbnb.lottie.LottieAnimationView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class FirstTipAnimatorListener(
    private val dialog: AIPayFirstTipDialog
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        dialog.findViewById<LottieAnimationView?>(R.id.animBgRound)
            ?.apply { ViewUtils.hide(this) }
        dialog.findViewById<LottieAnimationView?>(R.id.animBgStar)
            ?.apply { playAnimation() }
        dialog.findViewById<LottieAnimationView?>(R.id.animBgStar)
            ?.apply { ViewUtils.show(this) }
    }

    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
