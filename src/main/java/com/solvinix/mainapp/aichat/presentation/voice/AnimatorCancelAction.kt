/*
 * A single stateless instance that cancels an AnimatorSet only while it is running; on an idle set
 * it does nothing.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.animation.AnimatorSet
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object AnimatorCancelAction : Lambda<Unit>(1), Function1<AnimatorSet, Unit> {
    // Cancels the animator set if it is still running
    override fun invoke(animatorSet: AnimatorSet) {
        if (animatorSet.isRunning()) {
            animatorSet.cancel()
        }
    }
}
