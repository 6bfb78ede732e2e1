/*
 * Applies each value of the release animation to the capsule: the size becomes its height, so the
 * capsule eases from the stretched height back to its base height.
 */
package com.solvinix.mainapp.aichat.presentation.voice.widget

import android.animation.ValueAnimator
import com.android.base.utils.android.views.ViewUtils

internal class StretchySizeUpdateListener(private val card: StretchyCircleView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        card.currentSize = animation.animatedValue as Int
        ViewUtils.setHeight(card, card.currentSize)
    }
}
