/*
 * Handles gestures for the full player screen. enterFullscreen and exitFullscreen show or hide the
 * navigation bar, the video info container and the controller's control view. They also switch the
 * player view's background between black and transparent. Locking is always off, and a finish
 * requested by the user goes to the activity's back handling.
 */
package com.solvinix.mainapp.aivideo.player

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.GestureHelper
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.main.R

class PlayerControlCallback(private val activity: AIVideoPlayerActivity) :
    GestureHelper.Callback {
    /**
     * Shows the bar, the info container and the controls on a black player background.
     */
    public override fun enterFullscreen() {
        ViewUtils.show(activity.findViewById<AppNavigationBar>(R.id.anbPlayer))
        ViewUtils.show(activity.findViewById<ConstraintLayout>(R.id.containerVideoInfo))
        val controlView: VideoPlayerControlView? =
            AIVideoPlayerActivity.getControllerFrom(activity).getControlView()
        controlView?.let { ViewUtils.show(it) }
        val playerView: View? = AIVideoPlayerActivity.getPlayerViewFrom(activity)
        playerView?.setBackgroundColor(Color.BLACK)
    }

    public override fun isLockEnabled(): Boolean {
        return false
    }

    /**
     * A finish that was not requested by the user leaves the screen open.
     */
    public override fun onFinishRequested(finishedByUser: Boolean) {
        if (finishedByUser) activity.onBackPressed()
    }

    public override fun exitFullscreen() {
        ViewUtils.hide(activity.findViewById<AppNavigationBar>(R.id.anbPlayer))
        // The same views that enterFullscreen shows are hidden here, and null control or player
        // views are skipped.
        ViewUtils.hide(activity.findViewById<ConstraintLayout>(R.id.containerVideoInfo))
        val controlView: VideoPlayerControlView? =
            AIVideoPlayerActivity.getControllerFrom(activity).getControlView()
        controlView?.let { ViewUtils.hide(it) }
        val playerView: View? = AIVideoPlayerActivity.getPlayerViewFrom(activity)
        playerView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Seek progress is not used on this screen.
     */
    public override fun onSeekProgress(progress: Float) {}
}
