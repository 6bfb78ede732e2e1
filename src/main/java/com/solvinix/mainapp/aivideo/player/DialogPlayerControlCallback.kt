/*
 * Handles gestures for the dialog player screen. enterFullscreen shows the close button, the
 * background, the operation container and the controller's control view, and paints the video
 * surface black. exitFullscreen hides all of these and makes the surface transparent. Locking is
 * always off. When the user finishes the screen, the overridable onBgDialogClicked hook runs
 * before back handling.
 */
package com.solvinix.mainapp.aivideo.player

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.GestureHelper
import com.app.base.player.controller.VideoPlayerControlView
import com.solvinix.mainapp.main.R

open class DialogPlayerControlCallback(private val activity: AIVideoPlayerDialogActivity) : GestureHelper.Callback {

    override fun enterFullscreen() {
        ViewUtils.show(activity.findViewById<ImageView>(R.id.ivVideoPlayerDialogClose))
        ViewUtils.show(activity.findViewById<ImageView>(R.id.bgVideoPlayerDialog))
        ViewUtils.show(
            activity.findViewById<ConstraintLayout>(
                R.id.containerVideoPlayerDialogOP
            )
        )
        // The controller may have no control view, so the view is shown only when one exists. The
        // same holds for the video surface below.
        val controlView: VideoPlayerControlView? =
            AIVideoPlayerDialogActivity.controllerOf(activity).getControlView()
        controlView?.let { ViewUtils.show(it) }
        val playerView: View? = AIVideoPlayerDialogActivity.videoSurfaceOf(activity)
        playerView?.setBackgroundColor(Color.BLACK)
    }


    override fun isLockEnabled(): Boolean {
        return false
    }

    /**
     * A finish that was not requested by the user is ignored. The hook runs first, so a subclass
     * clears its chrome before the screen closes.
     */
    override fun onFinishRequested(finishedByUser: Boolean) {
        if (finishedByUser) {
            onBgDialogClicked()
            activity.onBackPressed()
        }
    }

    /** The user swiped the dialog away: the screen clears its chrome before closing. */
    open fun onBgDialogClicked() {}

    override fun exitFullscreen() {
        ViewUtils.hide(activity.findViewById<ImageView>(R.id.ivVideoPlayerDialogClose))
        ViewUtils.hide(
            activity.findViewById<ConstraintLayout>(
                R.id.containerVideoPlayerDialogOP
            )
        )
        ViewUtils.hide(activity.findViewById<ImageView>(R.id.bgVideoPlayerDialog))

        val controlView: VideoPlayerControlView? =
            AIVideoPlayerDialogActivity.controllerOf(activity).getControlView()
        controlView?.let { ViewUtils.hide(it) }
        val playerView: View? = AIVideoPlayerDialogActivity.videoSurfaceOf(activity)
        playerView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Seek progress is not used on this screen.
     */
    override fun onSeekProgress(progress: Float) {}
}
