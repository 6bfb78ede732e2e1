package com.android.base.utils.common

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Swipe down to close: a downward drag on the root moves and shrinks the target view with the
 * finger; let go past a fifth of the root's height and the screen is asked to close, otherwise the
 * view springs back. Feed it every touch of the activity ([onTouchEvent]).
 */
open class SwipeCloseHelper(activity: Activity) {

    /** Told about a drag: its start, its progress, a cancel (sprung back) and the close. */
    interface Callback {
        fun onDragStart() {}
        fun onDragging(alpha: Float) {}
        fun onDragCancel() {}
        fun onClose(animationEnd: Boolean) {}
        /** True to keep the touches of a drag from the views below. */
        fun shouldIntercept(): Boolean = false
    }

    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var root: View? = null
    private var target: View? = null
    private var enabled = false
    private var swipeCallback: Callback? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    fun setSwipeEnabled(enable: Boolean) = setEnable(enable)

    /** [root] takes the drag; [target] is the view that follows it. */
    fun bindView(root: View, target: View) {
        this.root = root
        this.target = target
    }

    fun bindViews(root: View, target: View) = bindView(root, target)
    fun setDragViews(root: View, target: View) = bindView(root, target)

    fun setOnFullScreenListener(callback: Callback) {
        swipeCallback = callback
    }

    protected open fun isLocked(): Boolean = false
    protected open fun dragStarted() = swipeCallback?.onDragStart()
    protected open fun dragged(progress: Float) = swipeCallback?.onDragging(1f - progress)
    protected open fun dragCancelled() = swipeCallback?.onDragCancel()
    protected open fun closeRequested() = swipeCallback?.onClose(true)

    /** Follows one touch; true when a drag took it. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val root = root ?: return false
        val target = target ?: return false
        if (!enabled || isLocked()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && dy > touchSlop && dy > abs(dx)) {
                    dragging = true
                    target.animate().cancel()
                    dragStarted()
                }
                if (dragging) {
                    val progress = (dy / root.height.coerceAtLeast(1)).coerceIn(0f, 1f)
                    target.translationX = dx
                    target.translationY = dy.coerceAtLeast(0f)
                    target.scaleX = 1f - progress / 2
                    target.scaleY = 1f - progress / 2
                    dragged(progress)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                val progress = (event.rawY - downY) / root.height.coerceAtLeast(1)
                if (event.actionMasked == MotionEvent.ACTION_UP && progress > CLOSE_PROGRESS) {
                    closeRequested()
                } else {
                    target.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                        .withEndAction { dragCancelled() }.start()
                }
                return swipeCallback?.shouldIntercept() == true
            }
        }
        return dragging && swipeCallback?.shouldIntercept() == true
    }

    fun handleEvent(event: MotionEvent) = onTouchEvent(event)
    fun dispatchTouchEvent(event: MotionEvent) = onTouchEvent(event)

    private companion object {
        const val CLOSE_PROGRESS = 0.2f
    }
}
