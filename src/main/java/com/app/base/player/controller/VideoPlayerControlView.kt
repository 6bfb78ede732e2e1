/*
 * Builds the control overlay in code as two LinearLayout bars inside a FrameLayout and plugs into
 * the doikki VideoView as an IControlComponent: the controller calls attach() with its
 * ControlWrapper, then drives the view through onVisibilityChanged, onPlayStateChanged and
 * setProgress. Taps and seek-bar drags go back to the player through that wrapper and out to the
 * screen through listener. The dragging flag is shared between the seek-bar callbacks and
 * setProgress so ticks never move the bar under a finger, and started makes the first-frame event
 * fire once per run.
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
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.app.base.R
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.WordImageView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * The player's controls: a top bar (back, title, description) and a bottom bar (play/pause, time,
 * seek bar, total, more). It reports what happens to the [PlayerControlListener] the screen sets.
 */
class VideoPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    /**
     * What the screens hear from the controls; every event has an empty default.
     */
    interface PlayerControlListener {
        /** The player is buffering. */
        fun buffer() {}

        /** The user dragged the seek bar to [newPosition] (ms). */
        fun seekToPosition(newPosition: Long) {}

        /** The play/pause button was tapped. */
        fun setOnPlayClick(view: View) {}

        /**
         * Called each time the controller shows or hides the controls, except when a show is
         * dropped because showControls is false.
         */
        fun onControlsVisibilityChanged(showing: Boolean) {}

        /** Playback failed at [position] (ms); screens may switch to the other player. */
        fun onPlayProgress(position: Long) {}

        /** Progress tick: position and duration in ms. */
        fun onTimeUpdate(position: Long, duration: Long) {}

        /** Progress tick: percent played. */
        fun onProgressChanged(progress: Int) {}

        /**
         * The buffered share of the media, 0 to 100, sent on each progress tick.
         */
        fun onBufferProgress(bufferingProgressPercent: Int) {}

        /** The player is preparing the source. */
        fun onPrepare() {}

        /** The source is prepared: the video's size is known. */
        fun onVideoSizeChanged() {}

        /** The first frame plays. */
        fun onPlayStart() {}

        /**
         * Playback reached the end; the play icon is already back when this fires.
         */
        fun onPlayCompleted() {}

        /** True when the screen always shows the video full screen (no full-screen toggle). */
        fun isFullScreen(): Boolean = false
    }

    var listener: PlayerControlListener? = null

    /** False: the controls never come up (the screen shows its own). */
    var showControls = true
    /**
     * Null until attach(); before then a tap on play still reaches the listener, while seek drags
     * do nothing.
     */
    private var controlWrapper: ControlWrapper? = null
    /**
     * True while a finger is on the seek bar; setProgress returns early then.
     */
    private var dragging = false
    /**
     * Set at the first STATE_PLAYING after idle and cleared on STATE_IDLE, so pausing and resuming
     * does not repeat onPlayStart.
     */
    private var started = false

    private val backView = ImageView(context).apply { setImageResource(R.drawable.app_base_icon_back_white) }
    private val titleView = TextView(context).apply { setTextColor(Color.WHITE); maxLines = 1 }
    private val descView = TextView(context).apply { setTextColor(Color.LTGRAY); visibility = View.GONE }
    private val topBar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL; setBackgroundColor(0x99000000.toInt()) }
    private val playView = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    private val currentView = TextView(context).apply { setTextColor(Color.WHITE); text = "00:00" }
    private val seekBar = SeekBar(context)
    private val totalView = TextView(context).apply { setTextColor(Color.WHITE); text = "00:00" }
    /**
     * Pixels per dp, used for the more button's 8 dp padding and its 40 by 40 dp size.
     */
    private val dp = resources.displayMetrics.density
    private val moreView = WordImageView(context).apply {
        setImageResource(R.drawable.app_base_icon_more_white)
        contentDescription = "更多"
        (8 * dp).toInt().let { setPadding(it, it, it, it) }
    }
    private val bottomBar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL; setBackgroundColor(0x99000000.toInt()) }

    init {
        topBar.addView(backView)
        topBar.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topBar.addView(descView)
        bottomBar.addView(playView)
        bottomBar.addView(currentView)
        bottomBar.addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomBar.addView(totalView)
        bottomBar.addView(moreView, LinearLayout.LayoutParams((40 * dp).toInt(), (40 * dp).toInt()))
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        playView.setOnClickListener { v ->
            controlWrapper?.togglePlay()
            listener?.setOnPlayClick(v)
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags update the time label, without seeking; e.g. a duration of 200000 ms
            // at progress 25 of the default max 100 shows 50000 ms. The seek happens once, on
            // release.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val duration = controlWrapper?.duration ?: return
                currentView.text = TimeFormatUtils.formatTime(duration * progress / bar.max)
            }

            // Stopping the progress updates keeps ticks off the bar during the drag, and stopping
            // the fade-out keeps the controls on screen.
            override fun onStartTrackingTouch(bar: SeekBar) {
                dragging = true
                controlWrapper?.stopProgress()
                controlWrapper?.stopFadeOut()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                dragging = false
                val wrapper = controlWrapper ?: return
                // The thumb position is turned back into milliseconds the same way as while
                // dragging; progress updates and fade-out restart only after the seek is issued.
                val position = wrapper.duration * bar.progress / bar.max
                wrapper.seekTo(position)
                wrapper.startProgress()
                wrapper.startFadeOut()
                listener?.seekToPosition(position)
            }
        })
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setDescription(description: CharSequence?) {
        descView.text = description
        // Empty or null text removes the description from the layout, which can hide the whole top
        // bar.
        descView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateTopBar()
    }

    fun setShowTitle(show: Boolean) {
        // INVISIBLE keeps the title's weighted space, so the other views stay where they are; it
        // still counts as not shown for updateTopBar.
        titleView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        updateTopBar()
    }

    fun setShowBack(show: Boolean) {
        backView.visibility = if (show) View.VISIBLE else View.GONE
        updateTopBar()
    }

    /** The top bar (and its backdrop) shows only while it holds something: back, title or description. */
    private fun updateTopBar() {
        topBar.visibility = if (listOf(backView, titleView, descView).any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(l: OnClickListener?) = backView.setOnClickListener(l)

    fun setMoreEnabled(enabled: Boolean) {
        moreView.isEnabled = enabled
        moreView.alpha = if (enabled) 1f else 0.4f
    }

    fun setOnMoreClickListener(l: OnClickListener?) = moreView.setOnClickListener(l)

    /**
     * The cast holds because init added both bars with FrameLayout params.
     */
    fun setBottomOffset(px: Int) {
        (bottomBar.layoutParams as LayoutParams).bottomMargin = px
        bottomBar.requestLayout()
    }

    fun setTopOffset(px: Int) {
        (topBar.layoutParams as LayoutParams).topMargin = px
        topBar.requestLayout()
    }

    /**
     * Replaces all of the bottom bar's padding: left, top and right go to 0.
     */
    fun setBottomPadding(px: Int) = bottomBar.setPadding(0, 0, 0, px)

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * With showControls false, show requests are dropped before the listener hears them, while
     * hide requests still go through.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible && !showControls) return
        visibility = if (isVisible) View.VISIBLE else View.GONE
        listener?.onControlsVisibilityChanged(isVisible)
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                started = false
                seekBar.progress = 0
                seekBar.secondaryProgress = 0
            }
            VideoView.STATE_PREPARING -> listener?.onPrepare()
            VideoView.STATE_PREPARED -> listener?.onVideoSizeChanged()
            VideoView.STATE_PLAYING -> {
                playView.setImageResource(android.R.drawable.ic_media_pause)
                controlWrapper?.startProgress()
                if (!started) {
                    started = true
                    listener?.onPlayStart()
                }
            }
            VideoView.STATE_PAUSED -> playView.setImageResource(android.R.drawable.ic_media_play)
            VideoView.STATE_BUFFERING -> listener?.buffer()
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                playView.setImageResource(android.R.drawable.ic_media_play)
                listener?.onPlayCompleted()
            }
            // An error goes out through onPlayProgress with the position reached, or 0 when
            // nothing is attached.
            VideoView.STATE_ERROR -> listener?.onPlayProgress(controlWrapper?.currentPosition ?: 0L)
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Called by the controller on each progress tick. With a duration of 120000 ms and a position
     * of 30000 ms the bar goes to 25 of max 100 and onProgressChanged gets 25; a duration of 0
     * leaves the bar and the percent untouched but still updates the labels.
     */
    override fun setProgress(duration: Int, position: Int) {
        if (dragging) return
        if (duration > 0) {
            seekBar.progress = (position * 1.0 / duration * seekBar.max).toInt()
            listener?.onProgressChanged(position * 100 / duration)
        }
        val buffered = controlWrapper?.bufferedPercentage ?: 0
        // The buffered percent scaled to the bar, e.g. 40 percent gives 40 of 100.
        seekBar.secondaryProgress = buffered * seekBar.max / 100
        currentView.text = TimeFormatUtils.formatTime(position.toLong())
        totalView.text = TimeFormatUtils.formatTime(duration.toLong())
        listener?.onTimeUpdate(position.toLong(), duration.toLong())
        listener?.onBufferProgress(buffered)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
}
