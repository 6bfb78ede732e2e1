/*
 * Draws a black cover holding a full-size thumbnail and a centred spinner, and follows the
 * player's play state as an IControlComponent: preparing shows it with the spinner, playing hides
 * it, and an error or idle brings the thumbnail back without the spinner. Screens load their image
 * into thumb and can call showLoading() themselves before the player starts.
 */
package com.app.base.player.controller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * The cover over the player: the video's thumbnail with a loading spinner. As a control component it
 * shows the spinner while the player prepares and leaves once the video plays.
 */
class VideoPlayerPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    /** The thumbnail image. */
    val thumb: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    /**
     * Hidden at first; only showLoading() turns it on, and only an error or idle turns it off.
     */
    private val loading = ProgressBar(context).apply { visibility = View.GONE }
    private var controlWrapper: ControlWrapper? = null

    init {
        setBackgroundColor(Color.BLACK)
        addView(thumb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun getThumbView(): ImageView = thumb

    /** Shows the cover with the spinner running. */
    fun showLoading() {
        visibility = View.VISIBLE
        loading.visibility = View.VISIBLE
    }

    fun startLoading() = showLoading()

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * The cover ignores the controller's show and hide of the controls; only play states move it.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    /**
     * Paused, buffering and completed states leave the cover as it is.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PREPARING -> showLoading()
            VideoView.STATE_PLAYING -> visibility = View.GONE
            VideoView.STATE_ERROR, VideoView.STATE_IDLE -> {
                visibility = View.VISIBLE
                loading.visibility = View.GONE
            }
        }
    }

    /**
     * Player mode, progress and lock changes do not touch the cover.
     */
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
