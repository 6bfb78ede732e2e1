package com.app.base.player.controller

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import com.app.base.player.controller.VideoPlayerControlView.PlayerControlListener
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * The app's video controller: holds the [VideoPlayerControlView] and the cover components the
 * screens add, taps show/hide the controls, and full screen turns the screen to landscape for wide
 * videos. The screens hear the controls through [setControlListener] and orientation changes
 * through [setControllerCallback].
 */
class VideoPlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GestureVideoController(context, attrs) {

    /** Orientation and activation events of the controller; every event has an empty default. */
    interface ControllerCallback {
        fun onPortrait() {}
        fun onLandscape() {}

        /** Playback started: the controller is active. */
        fun onActivated() {}

        /** The player went back to idle (released or reset). */
        fun onReset() {}
    }

    private val controlView = VideoPlayerControlView(context)
    private var callback: ControllerCallback? = null
    private var videoUrl: String? = null
    private var onlineVideo = false
    private var preloaded = false
    private var wideVideo = true

    init {
        addControlComponent(controlView)
        controlView.setOnBackClickListener { mActivity?.onBackPressed() }
    }

    override fun getLayoutId(): Int = 0

    fun attachActivity(activity: Activity) {
        mActivity = activity
    }

    fun getControlView(): VideoPlayerControlView? = controlView

    fun setControlListener(listener: PlayerControlListener?) {
        controlView.listener = listener
    }

    fun setControllerCallback(callback: ControllerCallback?) {
        this.callback = callback
    }

    fun setTitle(title: CharSequence?) = controlView.setTitle(title)
    fun setDescription(description: CharSequence?) = controlView.setDescription(description)
    fun setShowTitle(show: Boolean) = controlView.setShowTitle(show)
    fun setShowBack(show: Boolean) = controlView.setShowBack(show)
    fun setShowBackButton(show: Boolean) = setShowBack(show)
    fun setMoreEnabled(enabled: Boolean) = controlView.setMoreEnabled(enabled)
    fun setOnMoreClickListener(l: OnClickListener?) = controlView.setOnMoreClickListener(l)
    fun setTopOffset(px: Int) = controlView.setTopOffset(px)
    fun setBottomOffset(px: Int) = controlView.setBottomOffset(px)
    fun setBottomPadding(px: Int) = controlView.setBottomPadding(px)

    /** Whether the controls come up on taps at all. */
    fun setShowControls(show: Boolean) {
        controlView.showControls = show
        if (!show) controlView.visibility = View.GONE
    }

    /** Keeps a thin progress line: the controls stay in place while playing. */
    fun setShowBottomProgress(show: Boolean) {
        setDismissTimeout(if (show) Int.MAX_VALUE else 4000)
    }

    /** The original address of what plays (the player may get a cached file for it). */
    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    fun getVideoUrl(): String? = videoUrl

    /** The player streams from the network (no cached copy). */
    fun setOnlineVideo(online: Boolean) {
        onlineVideo = online
    }

    fun setPreloaded(preloaded: Boolean) {
        this.preloaded = preloaded
    }

    /** Wide videos turn the screen to landscape in full screen; tall ones stay portrait. */
    fun setWideVideo(wide: Boolean) {
        wideVideo = wide
    }

    fun setLandscapeVideo(landscape: Boolean) = setWideVideo(landscape)

    public override fun toggleFullScreen() {
        val activity = mActivity ?: return
        if (mControlWrapper == null) return
        if (mControlWrapper.isFullScreen) {
            mControlWrapper.stopFullScreen()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            callback?.onPortrait()
        } else {
            mControlWrapper.startFullScreen()
            if (wideVideo) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            callback?.onLandscape()
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_PLAYING -> callback?.onActivated()
            VideoView.STATE_IDLE -> callback?.onReset()
        }
    }
}
