/*
 * Plays one AI video full screen, opened through ARouter with an AIVideoItemData extra. initView
 * stops other audio and shows the cover. It then picks a player inside a main-thread coroutine.
 * Null or http addresses play the preload manager's URL on the default ExoVideoView. Local paths
 * are probed off the main thread and use IjkVideoView for h264 or a failed probe. playVideo wires
 * the view, the shared VideoPlayerController and the swipe-to-close helper into player_container,
 * and early progress while online makes switchPlayer swap to the other player type.
 */
package com.solvinix.mainapp.aivideo.player

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import cn.xngapp.lib.videozipnew.VideoComPressHelp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.android.base.utils.common.SharedElementHelper
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.download.DownloadMaterial
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.calnovio.library.net.utils.NetworkUtil
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.tencent.bugly.crashreport.CrashReport
import com.wangnan.library.util.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_ai_video_player.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import javax.inject.Inject

/**
 * ARouter opens this screen by this path, and the generated syringe fills videoData under the key
 * ai_video_player_data.
 */
@Route(path = "/app_main/ai_video_player")
@AndroidEntryPoint
class AIVideoPlayerActivity : Hilt_AIVideoPlayerActivity(), VideoPlayerControlView.PlayerControlListener {


    companion object {
        const val INITIAL_VALUE = 0

        /**
         * These static accessors let Java callers reach the private lazy controller and the
         * current player container; getPlayerViewFrom returns null until playVideo has run.
         */
        @JvmStatic
        fun getControllerFrom(activity: AIVideoPlayerActivity): VideoPlayerController = activity.videoController

        @JvmStatic
        fun getPlayerViewFrom(activity: AIVideoPlayerActivity): View? = activity.playerView
    }

    @Inject
    lateinit var downloadMaterial: DownloadMaterial

    /**
     * When this is null at initView, videoUrl and thumbUrl stay null and initView takes its
     * null-or-http branch.
     */
    @Autowired(name = "ai_video_player_data")
    @JvmField
    var videoData: AIVideoItemData? = null

    private var videoUrl: String? = null
    private var thumbUrl: String? = null
    private val viewModel: AIVideoViewModel by viewModels()
    private var title: String? = null

    private val vm: MainViewModel by viewModels()
    private val videoController by lazy { VideoPlayerController(this) }

    //处理滑动销毁Activity
    private var sharedElementHelper: SharedElementHelper? = null

    /**
     * This starts as an ExoVideoView on the application context. initView may replace it with an
     * IjkVideoView, and switchPlayer toggles between the two, so pause, resume, back and release
     * act on whichever player is current.
     */
    private var videoView: VideoView = ExoVideoView(AppContext.get().applicationContext)


    // 是否已经切换过播放器
    private var playerSwitched = false

    // 封装播放器的容器View
    private var playerView: View? = null

    override fun getLayoutId(): Any {
        return R.layout.activity_ai_video_player
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        videoUrl = videoData?.video_url
        thumbUrl = videoData?.thumbnail_url
        title = ""
        Logger.log(">>>>videoUrl=$videoUrl")
        Logger.log(">>>>thumbUrl=$thumbUrl")
        //封面
        player_detail_prepare_view.thumb.transitionName = "transition_animation_video_play"
        // The cover falls back to the video address when there is no thumbnail; for example, an
        // empty thumbUrl makes the loader use videoUrl.
        val defaultUrl = if (thumbUrl.isNullOrEmpty()) {
            videoUrl
        } else {
            thumbUrl
        }
        ImageLoader2.with().load(player_detail_prepare_view.thumb, defaultUrl)

        // 停止正在播放的音乐
        if (AudioPlayer.getInstance() == null) {
            // This double-checked lock creates the shared AudioPlayer if it is absent, so the stop
            // below has an instance to call; the same pattern guards VideoPreloadManager further
            // down.
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.getInstance() == null) {
                    AudioPlayer.setInstance(AudioPlayer())
                }
            }
        }
        AudioPlayer.getInstance()!!.stop()
        // This also tells listeners on the event bus to pause home music.
        AppEventBus.instance.getChannel<Boolean>("receive_home_pause_music").postValue(true)


        // This runs on the main dispatcher so player views can be created and attached inside it;
        // only the codec probe moves to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val playUrl = getVideoUrl()
            val currentUrl = getVideoUrl()
            // 本地路径、下载的视频，不需要使用缓存
            if (currentUrl == null || currentUrl.startsWith("http")) {
                // In the null-or-http branch, the controller title gets the raw address while
                // playback uses the preload manager's address.
                videoController.setTitle(playUrl)

                // 4. 判断是否是预加载的
                if (VideoPreloadManager.getInstance() == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        if (VideoPreloadManager.getInstance() == null) {
                            VideoPreloadManager.setInstance(VideoPreloadManager())
                        }
                    }
                }
                // Only an http result marks the controller as preloaded, and whatever getPlayUrl
                // returns, null included, goes to playVideo.
                val proxyUrl = VideoPreloadManager.getInstance()?.getPlayUrl(getVideoUrl())
                if (proxyUrl != null) {
                    // 支持代理的预加载，使用代理服务器播放视频
                    if (proxyUrl.startsWith("http")) {
                        // 预加载视频
                        videoController.setPreloaded(true)
                    }
                }
                // 5. 播放视频
                playVideo(this@AIVideoPlayerActivity, proxyUrl)

            } else {
                // 是否使用ijkPlayer播放
                val needTransform = lifecycleScope.async(Dispatchers.IO) {
                    // The codec probe returns true for "h264" or any exception, which selects
                    // IjkVideoView; any other codec string keeps ExoVideoView. Exceptions are
                    // reported to CrashReport, not rethrown.
                    try {
                        // 获取视频编码格式
                        val code = VideoComPressHelp.getVideoCoding(getVideoUrl())
                        Logger.log("code===$code")
                        "h264" == code
                    } catch (e: Exception) {
                        // 上报异常
                        CrashReport.postCatchedException(
                            RuntimeException("VideoComPressHelp.getVideoCoding", e)
                        )
                        true
                    }
                }
                // await suspends until the probe finishes, so playVideo always sees the final
                // player choice.
                if (needTransform.await()) {
                    // h264 编码或获取失败时使用ijkPlayer播放
                    videoView = IjkVideoView(this@AIVideoPlayerActivity);
                }
                // 5. 播放视频
                playVideo(this@AIVideoPlayerActivity, currentUrl)
            }
        }

        // Navigation bar setup runs right away, before the coroutine above has chosen a player;
        // the title is always empty here.
        val navigationBar = anbPlayer
        navigationBar.setNavigationBarBackgroundTransparent(true)
        navigationBar.setTitle(title)
        navigationBar.setOnBackClickListener(BackClickListener(this))
        navigationBar.setDividerVisible(false)
        videoController.setShowTitle(false)
        videoController.setShowBackButton(false)
    }

    /**
     * This needs videoView to already hold the chosen player. It registers the player under
     * video_view_tag and detaches both views from any old parent before adding them. The prepare
     * view joins the controller as a control component, and start() runs only after the URL,
     * looping and mute are set.
     */
    private fun playVideo(activity: AIVideoPlayerActivity, currentUrl: String?) {
        VideoViewManager.instance().add(videoView, "video_view_tag")
        AndroidUiUtils.removeFromParent(videoView)
        player_container.addView(videoView)
        AndroidUiUtils.removeFromParent(videoController)

        //内嵌完整模式
        videoController.setControlListener(this)
        videoController.setBottomOffset(DimensionUtil.dp2px(this.baseContext, 20f))
        videoController.setDescription("")
        //视频开始播放的时候，关闭prepare界面
        videoController.addControlComponent(player_detail_prepare_view, true)
        videoController.setShowControls(true)

        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        videoView.setVideoController(videoController)
        videoView.setUrl(currentUrl)
        videoView.setLooping(true)
        videoView.setMute(false)
        videoView.start()

        // 处理滑动销毁
        val helper = SharedElementHelper(activity)
        // A new helper is made on each call; it gets every touch through dispatchTouchEvent and
        // binds rlRoot to player_container for the swipe-to-close transition.
        sharedElementHelper = helper
        helper.setSwipeEnabled(true)
        // The cast assumes videoView is only ever an Exo or an Ijk view.
        playerView = if (videoView is ExoVideoView) {
            (videoView as ExoVideoView).getPlayerContainer()
        } else {
            (videoView as IjkVideoView).getPlayerContainer()
        }

        // 处理滑动后过渡动画
        player_container?.let {
            // This uses the same transition name as the cover thumb set in initView.
            it.transitionName = "transition_animation_video_play"
            helper.bindViews(rlRoot, it)
        }
        helper.setCallback(PlayerControlCallback(activity))

    }

    /**
     * For example, progress 400 while connected and not yet switched shows the overlay and calls
     * switchPlayer 100 ms later. Progress 1200, no network, or playerSwitched already true does
     * nothing.
     */
    override fun onPlayProgress(progress: Long) {
        // 判断网络连接，切换到普通播放器
        if (NetworkUtil.isConnected() && progress < 1000 && !playerSwitched) {
            val originUrl = if (thumbUrl.isNullOrEmpty()) {
                videoUrl
            } else {
                thumbUrl
            }
            // The overlay shows the same cover choice as initView, with a loading indicator, until
            // onTimeUpdate hides it.
            ImageLoader2.with().load(ivErrorSwitchPlayerBg.thumb, originUrl)
            ivErrorSwitchPlayerBg.show()
            ivErrorSwitchPlayerBg.showLoading()
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                switchPlayer(this@AIVideoPlayerActivity)
            }
        }
    }

    fun getVideoUrl(): String? = videoUrl

    /**
     * 切换普通播放器
     */
    private fun switchPlayer(activity: AIVideoPlayerActivity) {
        // 1. 创建新的播放器
        val oldView = videoView
        // This toggles the type: Exo becomes Ijk and Ijk becomes Exo, both built on the activity
        // context.
        videoView = if (videoView is ExoVideoView) {
            IjkVideoView(activity)
        } else {
            // IjkPlayer打不开的视频采用谷歌播放器解码
            ExoVideoView(activity)
        }

        AndroidUiUtils.removeFromParent(videoController)
        // Playback below always uses the preload manager's result for videoUrl, even when the
        // first play used a local path directly.
        videoController.setTitle(videoUrl)  //首先提供原地址
        // 2. 获取预加载缓存地址
        if (VideoPreloadManager.getInstance() == null) {
            synchronized(VideoPreloadManager::class.java) {
                if (VideoPreloadManager.getInstance() == null) {
                    VideoPreloadManager.setInstance(VideoPreloadManager())
                }
            }
        }
        val proxyUrl = VideoPreloadManager.getInstance()?.getPlayUrl(videoUrl)
        if (proxyUrl != null) {
            // 支持代理的预加载，使用代理服务器地址（proxy）播放视频
            if (proxyUrl.startsWith("http")) {
                // 预加载视频
                videoController.setPreloaded(true)
            }
        }

        // 3. 播放视频
        player_container.removeView(oldView)
        // The old player is removed and released before the new one is attached and started.
        oldView.release()
        AndroidUiUtils.removeFromParent(videoView)
        player_container.addView(videoView)
        videoView.setVideoController(videoController)
        videoView.setUrl(proxyUrl)
        videoView.setLooping(true)
        videoView.setMute(false)
        videoView.start()
        playerView = if (videoView is ExoVideoView) {
            (videoView as ExoVideoView).getPlayerContainer()
        } else {
            (videoView as IjkVideoView).getPlayerContainer()
        }
        // This is set only after the new player has started, and onPlayProgress checks it before
        // scheduling another switch.
        playerSwitched = true

        // 添加播放器对象到播放器管理器
        VideoViewManager.instance().add(videoView, "video_view_tag")
        Logger.log("\u64ad\u653e\u5668\u5207\u6362\u5230\uff1a$videoView")
    }

    /**
     * It always answers true to the control listener.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 提供playerView的接口
     */
    fun getPlayerView(): View? {
        return playerView
    }

    // 交给 SharedElementHelper 处理滑动销毁的触摸事件
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The helper sees every event first, but its result is ignored and normal dispatch always
        // follows.
        if (sharedElementHelper != null) {
            sharedElementHelper!!.dispatchTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onProgressChanged(duration: Int) {

    }

    override fun seekToPosition(newPosition: Long) {
    }

    /**
     * Any time update hides the switch overlay, so it disappears once the new player reports
     * progress.
     */
    override fun onTimeUpdate(curPos: Long, duration: Long) {
        ivErrorSwitchPlayerBg.hide()
    }

    override fun setOnPlayClick(playClick: View) {
    }

    override fun onPrepare() {
    }

    override fun onPlayStart() {
        //视频开始播放的时候，关闭prepare界面
        player_detail_prepare_view.hide()
    }

    override fun buffer() {
    }


    override fun onControlsVisibilityChanged(show: Boolean) {
    }

    override fun onBackPressed() {
        // This hides the chrome and makes playerView transparent (color 0). The activity finishes
        // only when videoView.onBackPressed returns false.
        anbPlayer?.hide()
        videoController.getControlView()?.hide()
        if (playerView != null) {
            playerView!!.setBackgroundColor(0)
        }

        if (!videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation fix must run before super.onCreate and applies only on API 26 when
        // isOppoSystem() returns true.
        if (Build.VERSION.SDK_INT == 26 && isOppoSystem()) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.transparentStatusBar(this)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, and the material download is cancelled
        // after it.
        videoView.release()
        super.onDestroy()
        downloadMaterial.cancel()
    }

    override fun onPause() {
        super.onPause()
        videoView.apply {
            // Only a playing player is paused.
            if (this.isPlaying()) {
                this.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // resume() runs on every resume, including the first one after initView.
        videoView.resume()
    }
}
