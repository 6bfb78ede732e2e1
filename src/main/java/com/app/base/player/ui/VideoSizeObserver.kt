package com.app.base.player.ui

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_video_player.*

/**
 * Once the size changed (the engine prepared the video, or the metadata read found its size), the
 * video is there: saving it is offered (the bar's right button and the controller's more button,
 * disabled until then). With a size read (width in savedProgress, height in pendingOrientation), it
 * goes to the player view on its next frame.
 */
class VideoSizeObserver(val activity: VideoPlayerActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.anbPlayer.setRightEnable(true)
            activity.videoController.setMoreEnabled(true)
        }
        if (value && activity.savedProgress > 0 && activity.pendingOrientation > 0) {
            activity.videoView.post(VideoSizeUpdater(activity.videoView, this))
        }
    }
}
