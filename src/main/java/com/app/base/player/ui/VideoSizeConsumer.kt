/*
 * Receives a resolution array and ignores it when null; otherwise it hands the array to the owner
 * activity.
 */
package com.app.base.player.ui

import io.reactivex.functions.Consumer

/**
 * 视频分辨值
 */
internal class VideoSizeConsumer(private val owner: VideoPlayerActivity) : Consumer<IntArray> {

    override fun accept(resolution: IntArray?) {
        if (resolution != null) {
            // Index 0 goes to savedProgress and index 1 to pendingOrientation; then the view model
            // is told the size changed.
            owner.savedProgress = resolution[0]
            owner.pendingOrientation = resolution[1]
            owner.viewModel.changeVideoSizeValue()
        }
    }
}
