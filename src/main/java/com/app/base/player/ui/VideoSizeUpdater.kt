/*
 * Runnable that passes the owner activity's savedProgress and pendingOrientation to the video
 * view's onVideoSizeChanged.
 */
package com.app.base.player.ui

import xyz.doikki.videoplayer.player.VideoView

internal class VideoSizeUpdater(private val videoView: VideoView, private val owner: VideoSizeObserver) : Runnable {
    override fun run() {
        videoView.onVideoSizeChanged(owner.activity.savedProgress, owner.activity.pendingOrientation)
    }
}
