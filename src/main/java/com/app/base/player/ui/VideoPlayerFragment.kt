/*
 * Plays one video in a fragment, taking the video URL, thumbnail URL and index from the fragment's
 * parameters. onViewPrepared chooses the player: IjkVideoView for URLs not starting with "http",
 * and otherwise the default ExoVideoView fed a cache-proxy URL. It then puts the player at the
 * bottom of the container, attaches the controller and prepare view, and shows a poster that
 * PlayStateListener hides later. onResume starts playback once per created view and reads the
 * video's metadata on an IO coroutine to set the controller's landscape flag. onPause pauses and
 * onDestroy releases the player.
 */
package com.app.base.player.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.xngapp.lib.videozipnew.VideoMetaUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.parameters
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.R
import com.app.base.player.catch_.VideoCacheProxy
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.controller.VideoPlayerPrepareView
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView

/**
 * 视频播放Fragment
 */
class VideoPlayerFragment : BaseFragment(), VideoPlayerControlView.PlayerControlListener {

    private var videoUrl: String by parameters(key = "player_video_url")
    private var thumbUrl: String by parameters(key = "player_video_thumb_url")
    private var currentIndex: Int by parameters(key = "index")
    /**
     * Created with the application context so a player exists before any view does; onViewPrepared
     * may replace it with an IjkVideoView.
     */
    private var videoView: VideoView = ExoVideoView(AppContext.get().applicationContext)

    private val videoController: VideoPlayerController by lazy {
        val videoController = VideoPlayerController(requireContext())
        videoController
    }

    //是否需要更新Controller的横屏参数
    private var pendingStart: Boolean = true

    // Set once the http URL has been swapped for its cache-proxy URL (a cached file's path, which
    // the recreated view keeps playing on the same player).
    private var proxyUrlApplied: Boolean = false

    private var playStateListener: PlayStateListener? = null


    override fun getLayoutId(): Any? = R.layout.fragment_video_player

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        Logger.debug(">>>>videoUrl=${videoUrl}")
        Logger.debug(">>>>thumbUrl=${thumbUrl}")

        // The property is reassigned here, so the thumbnail fallback and the metadata probe in
        // onResume both read the proxy URL for http sources.
        if (!proxyUrlApplied && !videoUrl.startsWith("http")) {
            if (videoView !is IjkVideoView) videoView = IjkVideoView(requireContext())
        } else if (!proxyUrlApplied) {
            videoUrl = VideoCacheProxy.get(requireContext()).getProxyUrl(videoUrl).toString()
            proxyUrlApplied = true
        }

        //添加到第一个元素
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        // The player is detached first because it outlives onDestroyView. Index 0 keeps it under
        // the container's other children, such as the poster and loading spinner.
        requireView().findViewById<FrameLayout>(R.id.player_container).addView(videoView, 0)

        (videoController.parent as? ViewGroup)?.removeView(videoController)
        videoController.setControlListener(this)
        videoController.setGestureEnabled(false)
        // This is only a starting value; onResume overwrites it with the probed result.
        videoController.setLandscapeVideo(true)
        videoView.setVideoController(videoController)
        videoController.setTitle("")

        videoController.addControlComponent(
            requireView().findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view),
            true
        )


        // controlListener is a property initializer, so it is already set by the time the view is
        // prepared.
        videoController.setControllerCallback(controlListener)

        playStateListener?.let { videoView.removeOnStateChangeListener(it) }
        playStateListener = PlayStateListener(this)
        videoView.addOnStateChangeListener(playStateListener!!)

        videoView.apply {
            setLooping(true)
            setMute(false)
            setUrl(videoUrl)
        }

        // An empty thumbnail URL falls back to the video URL.
        val thumb = this.thumbUrl.ifEmpty { videoUrl }
        val poster = requireView().findViewById<AppCompatImageView>(R.id.ivVideoThumb)
        poster.visible()
        // The poster stays visible until PlayStateListener sees a playing or error state.
        ImageLoader2.get().display(poster, thumb, ThumbLoadListener(this, thumb))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.init(requireActivity())
        QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here rather than in onDestroyView because the same instance is
        // re-attached when the view is recreated.
        videoView.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingStart = true
    }

    override fun onPause() {
        super.onPause()
        // Only a playing video is paused, so onResume's STATE_PAUSED check resumes only what was
        // playing.
        if (videoView.isPlaying)
            videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (videoView.currentPlayState == VideoView.STATE_PAUSED) {
            videoView.resume()
            val ivPlayController = requireView().findViewById<ImageView>(R.id.ivPlayController)
            ivPlayController.gone()
        }
        // Example: metadata ["1920","1080"] gives 1920 > 1080, so the video is landscape.
        // ["720","1280"] gives portrait. Empty entries or any exception give landscape.
        if (pendingStart) {
            pendingStart = false
            videoView.start()
            lifecycleScope.launch(Dispatchers.Main) {
                val deferred = lifecycleScope.async(Dispatchers.IO) {
                    return@async try {
                        val resolution = VideoMetaUtils.getVideoMeta(videoUrl)

                        if (resolution.isNotEmpty() && resolution[0].isNotEmpty() && resolution[1].isNotEmpty()) {
                            resolution[0].toInt() > resolution[1].toInt()
                        } else true
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(RuntimeException("MediaMetadataRetriever.setDataSource error", e))
                        //异常时统一设为true
                        true
                    }
                }

                // The await suspends on the main dispatcher, so the controller is updated on the
                // main thread.
                val isHorizontal = deferred.await()
                videoController.setLandscapeVideo(isHorizontal)
            }
        }
    }

    /**
     * The PlayerControlListener callbacks registered through setControlListener all do nothing.
     */
    override fun onTimeUpdate(duration: Long, currentPosition: Long) {
    }

    override fun onPlayProgress(position: Long) {
    }

    override fun onControlsVisibilityChanged(visibility: Boolean) {
    }

    override fun onVideoSizeChanged() {
    }

    override fun setOnPlayClick(view: View) {
    }

    override fun seekToPosition(newPosition: Long) {
    }

    override fun onPlayCompleted() {
    }

    override fun buffer() {
    }

    override fun onBufferProgress(progress: Int) {
    }

    private val controlListener = object : VideoPlayerController.ControllerCallback {
        override fun onActivated() {
        }

        override fun onReset() {
        }
    }
}
