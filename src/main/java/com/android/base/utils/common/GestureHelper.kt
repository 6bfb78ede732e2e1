package com.android.base.utils.common

import android.app.Activity

/**
 * [SwipeCloseHelper] for player screens, whose callback speaks of the player chrome: a drag
 * leaves full screen (the chrome hides), a cancel enters it again, the drag progress is reported
 * and a far enough drag asks to finish.
 */
class GestureHelper(activity: Activity) : SwipeCloseHelper(activity) {

    interface Callback {
        fun enterFullscreen() {}
        fun exitFullscreen() {}
        fun onSeekProgress(progress: Float) {}
        fun onFinishRequested(finishedByUser: Boolean) {}
        /** True while gestures are locked. */
        fun isLockEnabled(): Boolean = false
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun isLocked() = callback?.isLockEnabled() == true

    override fun dragStarted() {
        super.dragStarted()
        callback?.exitFullscreen()
    }

    override fun dragged(progress: Float) {
        super.dragged(progress)
        callback?.onSeekProgress(progress)
    }

    override fun dragCancelled() {
        super.dragCancelled()
        callback?.enterFullscreen()
    }

    override fun closeRequested() {
        super.closeRequested()
        callback?.onFinishRequested(true)
    }
}

typealias SharedElementHelper = GestureHelper
