package com.app.base.player.ui

import androidx.lifecycle.Observer

/**
 * Once the size changed and the metadata read gave one (width in savedProgress, height in
 * pendingOrientation), hands it to the player view on its next frame.
 */
class VideoSizeObserver(val activity: VideoPlayerActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && activity.savedProgress > 0 && activity.pendingOrientation > 0) {
            activity.videoView.post(VideoSizeUpdater(activity.videoView, this))
        }
    }
}
