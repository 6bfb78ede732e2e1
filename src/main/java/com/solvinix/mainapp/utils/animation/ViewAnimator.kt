/*
 * Top-level helpers build view animations and start them at once, and the ViewAnimator object
 * forwards to some of them and adds two search-state animations. startPulse and shake return their
 * running animator, so callers can cancel endless loops. The other helpers return nothing.
 * playBounceAndFade chains four animators in sequence. slideUp uses the older view Animation API,
 * so it moves only what is drawn.
 */
package com.solvinix.mainapp.utils.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import cn.gravity.android.AndroidUiUtils

/**
 * 播放按压动画
 * @param imageView 需要执行动画的视图
 */
fun playBounceAndFade(imageView: View) {
    // 如果已有动画在执行，直接returns
    if (imageView.animation != null) return

    // Both scale axes dip from 1 to 0.8 and back, one after the other, because the set plays its
    // children in sequence.
    val scaleDown = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 0.8f, 1f)
    val scaleUp = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 0.8f, 1f)

    // This step changes scale on both axes, not alpha, and runs 0.8 → 1 → 0.5, so the view is left
    // at half size.
    val fadeOut = ValueAnimator.ofFloat(0.8f, 1f, 0.5f).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            imageView.scaleX = value
            imageView.scaleY = value
        }
    }

    // The view ends fully transparent, and nothing here restores its alpha.
    val alpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f)

    AnimatorSet().apply {
        playSequentially(scaleDown, scaleUp, fadeOut, alpha)
        // An AnimatorSet's duration applies to each child, so the four steps take 1000 ms each,
        // which is 4000 ms in total.
        duration = 1000 // 统一动画时长
        interpolator = DecelerateInterpolator() // 使用减速插值器
        start()
    }
}

/**
 * 创建并启动脉冲动画
 * @param view 要应用动画的视图
 * @param minScale 最小缩放比例
 * @param repeatCount 重复次数（-1表示无限重复）
 * @param maxScale 最大缩放比例
 * @param duration 动画持续时间（毫秒）
 * @return AnimatorSet实例，可用于控制动画（如取消动画）
 */
fun startPulse(view: View, minScale: Float = 0.9f, repeatCount: Int? = -1, maxScale: Float = 1f, duration: Long = 2000L): AnimatorSet {
    // With the defaults, scale runs 0.9 → 1 → 0.9 over 2000 ms, and REVERSE mode then plays each
    // cycle backwards.
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", minScale, maxScale, minScale).apply {
        this.duration = duration
        // A null count becomes INFINITE. The default of -1 has the same value, so both loop until
        // cancelled.
        this.repeatCount = repeatCount ?: ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", minScale, maxScale, minScale).apply {
        this.duration = duration
        this.repeatCount = repeatCount ?: ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    // Both axes share the same duration and repeat settings, so they stay in step.
    val pulseAnimator = AnimatorSet().apply {
        playTogether(scaleX, scaleY)
    }

    pulseAnimator.start()
    return pulseAnimator
}

/**
 * 左右摇晃动画，无限重复
 */
fun shake(view: View): ObjectAnimator {
    // The rotation is in degrees, and each cycle starts and ends at 0, so restarting the loop
    // causes no visible jump.
    val animator = ObjectAnimator.ofFloat(
        view,
        "rotation",
        0f, -5f, 5f, -5f, 0f
    ).apply {
        duration = 500
        repeatCount = ObjectAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
    }

    // The loop never ends on its own, so the caller must cancel the returned animator.
    animator.start()
    return animator
}

/**
 * 向上滑动动画
 *
 * @param view 要应用动画的视图
 */
fun slideUp(view: View) {
    // 从当前位置向上平移 AndroidUiUtils.dp2px(22)
    val slideUpAnimation = TranslateAnimation(
        0f,  // fromXDelta
        0f,  // toXDelta
        0f,  // fromYDelta (从当前位置开始)
        -AndroidUiUtils.dp2px(22).toFloat() // toYDelta (向上偏移)
    )
    // fillAfter is not set, so when the 800 ms ends the view is drawn back at its start position.
    slideUpAnimation.duration = 800
    view.startAnimation(slideUpAnimation)
}

/**
 * The animations above under the name callers use, plus the two search-state animations of the
 * chat list.
 */
object ViewAnimator {
    /**
     * The call is fully qualified because an unqualified call here would resolve to this member
     * and call itself forever.
     */
    fun startPulse(view: View, minScale: Float = 0.9f, repeatCount: Int? = -1, maxScale: Float = 1f, duration: Long = 2000L): AnimatorSet =
        com.solvinix.mainapp.utils.animation.startPulse(view, minScale, repeatCount, maxScale, duration)

    /**
     * This is an alias for startPulse with the same defaults.
     */
    fun pulse(view: View, minScale: Float = 0.9f, repeatCount: Int? = -1, maxScale: Float = 1f, duration: Long = 2000L): AnimatorSet =
        startPulse(view, minScale, repeatCount, maxScale, duration)

    fun shake(view: View): ObjectAnimator = com.solvinix.mainapp.utils.animation.shake(view)

    /**
     * The searching text fades in.
     */
    fun animateLoading(view: TextView) {
        // Alpha jumps to 0.3 first, whatever the view's current alpha is, and then reaches 1 after
        // 600 ms.
        ObjectAnimator.ofFloat(view, View.ALPHA, 0.3f, 1f).apply {
            duration = 600
            start()
        }
    }

    /**
     * The finished icon pops in.
     */
    fun animateFinish(view: ImageView) {
        // Both axes grow from 0.6 to 1 together over 300 ms, with the change slowing toward the
        // end.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.6f, 1f)
            )
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
