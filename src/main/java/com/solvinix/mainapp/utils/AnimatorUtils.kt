package com.solvinix.mainapp.utils

import android.animation.ObjectAnimator
import android.view.View

/**
 * Entry to the view animations (utils.animation.ViewAnimator) under the name callers use.
 */
object AnimatorUtils {
    @JvmField
    val ViewAnimator = com.solvinix.mainapp.utils.animation.ViewAnimator

    fun shake(view: View): ObjectAnimator = ViewAnimator.shake(view)
}
