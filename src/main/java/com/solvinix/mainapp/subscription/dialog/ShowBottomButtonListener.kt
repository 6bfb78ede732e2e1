/*
 * Animator listener that, on animation end, finds containerPayFirstBottomBtn in the given dialog
 * and makes it visible; start, cancel and repeat do nothing.
 */
package com.solvinix.mainapp.subscription.dialog

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class ShowBottomButtonListener(val dialog: AIPayFirstTipDialog) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // If the view is absent the lookup yields null and nothing is shown; Android also calls
        // end after cancel, so a cancelled animation still reveals it.
        val labelLayout: ConstraintLayout? = dialog.findViewById(R.id.containerPayFirstBottomBtn)
        labelLayout?.let {
            ViewUtils.visible(it)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

}
