/*
 * Runs after a stretch to animate the card from its current size back to its target size over 500
 * ms. It cancels any animation still running first, so only the newest animation keeps updating
 * the card.
 */
package com.solvinix.mainapp.aichat.presentation.voice.widget

import android.animation.ValueAnimator

/**
 * 音符的自定义组件动画
 */
internal class StretchySizeAnimator internal constructor(
    private val card: StretchyCircleView
) : Runnable {
    override fun run() {
        if (card.sizeAnimator != null) {
            card.sizeAnimator!!.cancel()
        }
        val beginStretch = card.currentSize
        val endStretch = card.targetSize
        val sizeAnimator = ValueAnimator.ofInt(beginStretch, endStretch)
        val animDuration = SIZE_RELEASE_ANIMATION_DURATION
        sizeAnimator.duration = animDuration.toLong()
        // Each animated value is passed to a StretchySizeUpdateListener created for this card.
        sizeAnimator.addUpdateListener(StretchySizeUpdateListener(card))
        sizeAnimator.start()

        card.sizeAnimator = sizeAnimator
    }

    companion object {
        private const val SIZE_RELEASE_ANIMATION_DURATION = 500
    }
}
