/*
 * Swipe-to-close handling for the player activity. Starting a drag hides the navigation bar and
 * controls and makes the transition background transparent. Cancelling restores them with a black
 * background. A close whose animation has finished leaves the activity.
 */
package com.app.base.player.ui

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.SwipeCloseHelper
import com.app.base.R
import com.app.base.widget.AppNavigationBar

class PlayerFullScreenCallback(private val activity: VideoPlayerActivity) : SwipeCloseHelper.Callback {

    override fun onDragging(alpha: Float) {

    }

    override fun onDragStart() {
        // The orientation recorded here decides in onClose how the activity is left.
        activity.targetOrientation = activity.resources.configuration.orientation
        activity.findViewById<AppNavigationBar>(R.id.anbPlayer).gone()
        activity.videoController.getControlView()?.gone()
        activity.transitionView?.setBackgroundColor(0)
    }

    override fun onDragCancel() {
        activity.findViewById<AppNavigationBar>(R.id.anbPlayer).visible()
        activity.videoController.getControlView()?.visible()
        activity.transitionView?.setBackgroundColor(Color.BLACK)
    }

    /**
     * Always false, so this callback never claims touch events for itself.
     */
    override fun shouldIntercept(): Boolean {
        return false
    }

    override fun onClose(animationEnd: Boolean) {
        if (animationEnd) {
            // In landscape the activity is finished directly; otherwise onBackPressed runs the
            // normal back handling.
            if (activity.targetOrientation == ORIENTATION_LANDSCAPE) {
                activity.finish()
            } else {
                activity.onBackPressed()
            }
        }
    }
}
