/*
 * Drives the fragment's loading spinner and poster from player states. Preparing shows the
 * spinner, while playing or an error hides both. Other states leave them as they are.
 */
package com.app.base.player.ui

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.R
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class PlayStateListener(private val fragment: VideoPlayerFragment) : BaseVideoView.OnStateChangeListener {

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PREPARING) {
            // This uses requireView, so state changes must only arrive while the fragment's view
            // exists.
            val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
            progressBar.visible()
        } else if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYING) {
            // 当播放错误或者播放中时，隐藏封面和加载进度
            val poster = fragment.requireView().findViewById<AppCompatImageView>(R.id.ivVideoThumb)
            poster.gone()
            val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
            progressBar.gone()
        }
    }

    /**
     * Player-level state changes are ignored; only play states affect the UI.
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }
}
