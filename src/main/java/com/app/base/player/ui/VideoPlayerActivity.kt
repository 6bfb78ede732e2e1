/*
 * Hosts a full-screen video player that chooses a playback engine, attaches one shared controller
 * to it and reacts to device tilt. initViews loads the cover image and starts a background
 * video-info subscription. A coroutine then either takes the preload manager's play URL for http
 * addresses or probes a local file's codec, and in both cases calls setupVideoView, which mounts
 * the view and controller and starts looping playback. onCreate registers an auto-rotate settings
 * observer and an accelerometer listener whose callback toggles full screen only once wideVideo
 * and videoInfoReady are set and no dialog is open. onPlayProgress can swap engines once through
 * switchPlayer, and onDestroy releases the player and everything registered in onCreate.
 */
package com.app.base.player.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.XAppUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.GestureHelper
import com.app.base.AppContext
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.config.ConfigChangeListener
import com.app.base.config.ConfigObserver
import com.app.base.download.DownloadMaterial
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.calnovio.library.net.utils.NetworkUtil
import com.tencent.bugly.crashreport.CrashReport
import com.wangnan.library.util.DimensionUtil
import cn.gravity.android.AndroidUiUtils
import cn.xngapp.lib.videozipnew.VideoComPressHelp
import dagger.hilt.android.AndroidEntryPoint
import logger.core.XLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_video_player.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import io.reactivex.schedulers.Schedulers

/** 全屏视频播放-页面 */
@AndroidEntryPoint
@Route(path = "/app_player/player")
class VideoPlayerActivity :
    Hilt_VideoPlayerActivity(),
    VideoPlayerControlView.PlayerControlListener {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Set to true when the save dialog opens; while it is true, the orientation callback leaves
     * full screen unchanged and does not record new readings.
     */
    var dialogShown = false // 面板是否显示

    @Inject
    lateinit var downloadMaterial: DownloadMaterial

    /**
     * Filled by router injection from the extras key above. A null or http value takes the
     * streaming path in initViews; any other value is treated as a local file and probed for its
     * codec.
     */
    @Autowired(name = "player_video_url")
    @JvmField
    var videoUrl: String? = null

    /**
     * Cover image source; when it is null or empty, videoUrl is handed to the image loader
     * instead, both here and in onPlayProgress.
     */
    @Autowired(name = "player_video_thumb_url")
    @JvmField
    var thumbUrl: String? = null

    @Autowired(name = "player_video_title")
    @JvmField
    var videoTitle: String? = null

    // 是否为宽视频：默认false，用于控制是否响应屏幕旋转
    private var wideVideo = false

    /**
     * Provided by the activity; its video-size value is observed in initViews and changed from
     * onVideoSizeChanged.
     */
    val viewModel: VideoPlayerViewModel by viewModels()

    /**
     * Starts as the Exo engine. initViews may replace it with Ijk for h264 local files before
     * setupVideoView runs, and switchPlayer can replace it later, so every lifecycle method acts
     * on whichever instance the field currently holds.
     */
    var videoView: VideoView = ExoVideoView(AppContext.get().applicationContext)

    /**
     * One controller instance is reused across engine switches; it is detached from its old parent
     * before being bound to a new view.
     */
    val videoController: VideoPlayerController by lazy {
        VideoPlayerController(this)
    }

    /**
     * Handed to the settings observer in onCreate; if the referent has been cleared, a fresh
     * Handler is created there instead.
     */
    private var weakHandler: WeakReference<Handler> = WeakReference(Handler())

    private lateinit var mSensorManager: SensorManager
    private lateinit var orientationListener: AppBaseActivity.OrientationListener

    /**
     * Orientation code compared against sensor readings: it becomes 1 after onPortrait or a
     * non-landscape configuration change, and 0 after a landscape one. Whenever the stored value
     * and a new reading differ, the sensor callback toggles full screen.
     */
    private var currentOrientation: Int = 1

    @Suppress("unused")
    var targetOrientation: Int = 1

    /** 视频信息是否已获取 */
    private var videoInfoReady: Boolean = false

    // 播放控制器回调
    private val controllerCallback: VideoPlayerController.ControllerCallback =
        object : VideoPlayerController.ControllerCallback {
            // Keeps the stored code in sync when the controller returns to portrait, so a later
            // landscape reading counts as a change.
            override fun onPortrait() {
                currentOrientation = 1
            }

            override fun onLandscape() {
            }
        }

    /**
     * The engine's render surface, set in setupVideoView; onBackPressed makes its background
     * transparent before leaving.
     */
    var transitionView: View? = null

    private lateinit var observer: ConfigObserver
    /**
     * Created in setupVideoView and fed every touch by dispatchTouchEvent; it is null until then,
     * so earlier touches skip it.
     */
    private var gestureHelper: GestureHelper? = null

    /**
     * Video-info subscription started in initViews; disposed in onDestroy if it is still active.
     */
    private var playDisposable: Disposable? = null

    var savedProgress: Int = 0
    var pendingOrientation = 0

    /**
     * Limits onPlayProgress to a single engine swap; it is set to true at the end of switchPlayer.
     */
    private var playerSwitched = false

    override fun getLayoutId(): Any {
        return R.layout.activity_video_player
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        XLogger.d(">>>>videoUrl=$videoUrl")
        XLogger.d(">>>>thumbUrl=$thumbUrl")
        // 封面样式
        val prepareView = player_detail_prepare_view
        // player_container receives the same transition name in setupVideoView, so the cover and
        // the player share one transition name.
        prepareView
            .thumb
            .transitionName = "transition_animation_video_play"
        // 封面加载
        val thumbUrl1 = if (thumbUrl.isNullOrEmpty()) videoUrl else thumbUrl
        ImageLoaderFactory.get().load(player_detail_prepare_view.thumb, thumbUrl1)
        viewModel.initValue()
        // initValue runs before the size observer is attached, so the observer sees the
        // initialised value first.
        viewModel.isChangeVideoSize().observe(this, VideoSizeObserver(this))

        if (!videoUrl.isNullOrEmpty()) {
            // Runs only for a non-empty URL; the work is subscribed off the main thread, results
            // go to VideoInfoConsumer on the main thread and errors to VideoInfoErrorConsumer.
            playDisposable = Observable.create(VideoSizeSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoSizeConsumer(this), VideoInfoErrorConsumer)
        }
        // Runs on the main thread. Streams return early; local files suspend on an IO codec probe
        // before the view is created. Either way setupVideoView is called once from here.
        lifecycleScope.launch(Dispatchers.Main) {
            val url = videoUrl
            // 网络视频：直接取预加载地址播放
            if (url == null || url.startsWith("http")) {
                videoInfoReady = true
                videoController.setVideoUrl(url)
                // Double-checked creation of the shared preload manager; switchPlayer holds the
                // same block, so whichever runs first creates the instance.
                if (VideoPreloadManager.getInstance() == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        if (VideoPreloadManager.getInstance() == null) {
                            VideoPreloadManager.setInstance(VideoPreloadManager())
                        }
                    }
                }
                val playUrl = VideoPreloadManager.getInstance()?.getPlayUrl(videoUrl)
                // Only an http result marks the controller as online; any other result leaves that
                // flag untouched.
                if (playUrl?.startsWith("http") == true) {
                    videoController.setOnlineVideo(true)
                }
                setupVideoView(playUrl)
                return@launch
            }
            // 本地视频：h264编码时使用Ijk播放器
            val coding =
                lifecycleScope.async(Dispatchers.IO) {
                    // Yields true for an h264 result and false for any other codec name. If
                    // probing throws, the exception goes to the crash reporter and the block falls
                    // through to true, so a failed probe also selects Ijk.
                    try {
                        val code = VideoComPressHelp.getVideoCoding(videoUrl)
                        XLogger.d("code===$code")
                        return@async "h264" == code
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(
                            RuntimeException("VideoComPressHelp.getVideoCoding", e)
                        )
                    }
                    true
                }.await()
            // Set only after the probe finishes, so the orientation callback records readings but
            // never toggles until the engine is decided.
            videoInfoReady = true
            // Example: a probe result of "h264" gives true, and Ijk replaces the Exo default; a
            // result of "hevc" keeps Exo.
            if (coding) {
                videoView = IjkVideoView(this@VideoPlayerActivity)
            }
            setupVideoView(url)
        }
        anbPlayer.run {
            setTransitionHeight(0)
            setTitle(videoTitle)
            // Back and right taps both go through PlayerClickListener, which receives 0 or 1
            // together with the activity; the right button starts disabled.
            setOnBackListener(PlayerClickListener(0, this@VideoPlayerActivity))
            setRightEnable(false)
            setRightIcon(R.drawable.app_base_icon_more_white)
            setOnRightClickListener(PlayerClickListener(1, this@VideoPlayerActivity))
        }
        // The controller's more button starts disabled; its click handler opens the save dialog.
        videoController.setMoreEnabled(false)
        videoController.setOnMoreClickListener(
            object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    showDownloadDialog()
                }
            }
        )
    }

    /**
     * Opens a one-item list. Picking item 0 passes videoUrl to downloadMaterial, so videoUrl must
     * be non-null by then. DismissListener receives the activity when the dialog closes.
     */
    fun showDownloadDialog() {
        dialogShown = true // 显示
        AndroidUiUtils.showListDialog(this) {
                setItems(mutableListOf("保存至相册"))
                setOnItemClickListener { position: Int, _: CharSequence ->
                    when (position) {
                        0 -> {
                            downloadMaterial.download(videoUrl!!, 6)
                        }
                    }
                }
            }
            .setOnDismissListener(DismissListener(this))
    }

    /**
     * Hides the title bar and controls and clears the render background first; the activity only
     * finishes when the engine does not consume the back press.
     */
    override fun onBackPressed() {
        anbPlayer?.let { ViewUtils.gone(it) }
        videoController.getControlView()?.let { ViewUtils.gone(it) }
        transitionView?.setBackgroundColor(Color.TRANSPARENT)
        if (!videoView.onBackPressed()) super.onBackPressed()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Maps the system orientation to this class's codes: landscape gives 0, and any other
        // value gives 1.
        currentOrientation =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 1
    }

    /** Android 8.0 refuses a fixed orientation for a translucent activity: see fixOrientation. */
    private fun applyOrientationWorkaround() = fixOrientation()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 1. Android 8.0 方向锁修复（在super.onCreate()之前执行）
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && shouldLockOrientation()) {
            // Applies only on API 26 when shouldLockOrientation holds. The sensor callback below
            // returns early under the same condition, so on that release tilt never toggles full
            // screen.
            applyOrientationWorkaround()
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)

        // 2. 初始化基础状态
        currentOrientation = requestedOrientation

        // 3. 初始化传感器
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Seeds the flag from the system auto-rotate setting; the observer registered next
        // refreshes it whenever that setting changes.
        autoRotate = XAppUtils.isScreenAutoRotate(AppContext.get())

        // 4. 配置观察者注册
        val handler = weakHandler.get() ?: Handler()
        // Registered right after construction and unregistered in onDestroy.
        observer =
            ConfigObserver(
                this,
                handler,
                object : ConfigChangeListener {
                    override fun onChange(selfChange: Boolean) {
                        autoRotate = XAppUtils.isScreenAutoRotate(this@VideoPlayerActivity)
                        XLogger.i(">>>>>自动旋转开关变化了:$selfChange,screenAutoRotate=$autoRotate")
                    }
                }
            )
        observer.register()
        orientationListener =
            AppBaseActivity.OrientationListener(
                object : AppBaseActivity.OrientationListener.OrientationChangeCallback {
                    // Each reading passes these gates in order: the API 26 lock, wide video, info
                    // ready, then auto-rotate with no dialog open. Example: stored 1, reading 0,
                    // with wide, ready and auto-rotate all true and no dialog, toggles full screen
                    // and stores 0.
                    override fun onOrientationChanged(newOrientation: Int) {
                        // 首先检查是否是Android 8.0且需要锁定方向，如果是则不处理方向变化
                        if (
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                                shouldLockOrientation()
                        ) {
                            return
                        }
                        XLogger.i(
                            ">>>>currOrientation=$currentOrientation,newOrientation" +
                                "=$newOrientation,screenAutoRotate=$autoRotate,isDialogShown=$dialogShown," +
                                "wideVideo=$wideVideo,videoCodeReady=$videoInfoReady"
                        )

                        // 首先判断视频是否为宽视频，如果不是，则不响应屏幕方向变化
                        if (!wideVideo) {
                            return
                        }

                        // 如果视频信息还没准备好，记录当前方向但不切换
                        if (!videoInfoReady) {
                            XLogger.i(">>>>videoInfo还未获取到，不响应屏幕旋转")
                            // Storing the reading here means the first reading after the info
                            // arrives toggles only if the device has moved since.
                            currentOrientation = newOrientation
                            return
                        }

                        // 自动旋转开启且面板未显示时才响应方向变化
                        if (autoRotate && !dialogShown) {
                            // 方向变化时切换全屏
                            if (currentOrientation != newOrientation) {
                                videoController.toggleFullScreen()
                            }
                            // Stored even when unchanged, but only inside this branch, so readings
                            // taken while auto-rotate is off or a dialog is open are dropped.
                            currentOrientation = newOrientation
                        }
                    }
                }
            )
        // Accelerometer samples at the normal rate go to orientationListener, which reports
        // orientation codes; the listener is unregistered in onDestroy.
        mSensorManager.registerListener(
            orientationListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL,
        )
        lifecycleScope.launch {
            try {
                // Local files wait 500 ms before the metadata read; http and null URLs start right
                // away.
                if (videoUrl != null && !videoUrl!!.startsWith("http")) {
                    delay(500)
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    wideVideo =
                        lifecycleScope.async(Dispatchers.IO) {
                                // Compares meta field 0 with field 1, and uses field 4 as a
                                // rotation when present. An empty list, a blank field 0 or 1, or
                                // any exception yields true. Example: "1920","1080" at rotation 0
                                // gives 1920 > 1080, which is wide; at rotation 90 it tests 1920 <
                                // 1080, which is false.
                                try {
                                    val videoMeta =
                                        VideoComPressHelp.getVideoMeta(videoUrl)
                                    if (
                                        videoMeta.isEmpty() ||
                                            videoMeta[0].isNullOrEmpty() ||
                                            videoMeta[1].isNullOrEmpty()
                                    ) {
                                        return@async true
                                    }
                                    val videoRotation =
                                        if (videoMeta.size >= 5) videoMeta[4].toInt() else 0
                                    return@async when (videoRotation) {
                                        90,
                                        270 -> videoMeta[0].toInt() < videoMeta[1].toInt()
                                        else -> videoMeta[0].toInt() > videoMeta[1].toInt()
                                    }
                                } catch (e: Exception) {
                                    CrashReport.postCatchedException(
                                        RuntimeException("MediaMetadataRetriever.setDataSource error", e)
                                    )
                                }
                                return@async true
                            }.await()
                    // The controller gets the result; the orientation callback reads the field
                    // directly.
                    videoController.setWideVideo(wideVideo)
                }
            } catch (e: Exception) {
                // Only errors from the delay or the launch end up here; the IO block reports its
                // own exceptions and returns true.
                XLogger.d("error: $e")
            }
        }
    }

    /**
     * Written in onCreate and by the settings observer, read by the sensor callback.
     */
    private var autoRotate: Boolean = false

    private fun setupVideoView(url: String?) {
        // Registers whichever engine the field holds with VideoViewManager under a fixed tag, then
        // reparents it into player_container, so videoView must already be chosen.
        VideoViewManager.instance().add(videoView, "video_view_tag")
        AndroidUiUtils.removeFromParent(videoView)
        player_container.addView(videoView)

        // 1. 初始化播放器控制器
        AndroidUiUtils.removeFromParent(videoController)
        videoController.run {
            attachActivity(this@VideoPlayerActivity)
            // A top offset of 20 dp, converted to pixels for the current density.
            setTopOffset(DimensionUtil.dp2px(baseContext, 20f))
            setTitle("")
            addControlComponent(
                player_detail_prepare_view,
                true,
            )
            setControllerCallback(controllerCallback)
        }

        // 2. 配置视频播放器
        videoView.run {
            setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            setVideoController(videoController) // 绑定控制器
            setUrl(url)
            // Looping and sound are on; start() begins playing the URL set just above.
            setLooping(true)
            setMute(false)
            start()
        }
        // 3. 初始化手势处理
        gestureHelper =
            GestureHelper(this).apply {
                setEnable(true)
            }
        // Exo exposes its player view and Ijk its render view; the else branch assumes the only
        // other engine is Ijk.
        transitionView =
            when (videoView) {
                is ExoVideoView -> (videoView as ExoVideoView).getPlayerView()
                else -> (videoView as IjkVideoView).getRenderView()
            }
        player_container?.apply {
            transitionName = "transition_animation_video_play"
            // Gestures are bound to rlRoot and the container; full-screen changes from the helper
            // go to FullScreenListener.
            gestureHelper?.bindView(rlRoot, this)
        }

        // 全屏状态监听
        gestureHelper?.setOnFullScreenListener(PlayerFullScreenCallback(this))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch reaches the gesture helper before normal dispatch; the helper's result does
        // not change the return value.
        gestureHelper?.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun buffer() {}

    override fun seekToPosition(newPosition: Long) {}

    override fun setOnPlayClick(v: View) {}

    override fun onControlsVisibilityChanged(showing: Boolean) {}

    /**
     * 处理播放进度更新
     * - 当进度异常且网络连接时，显示占位图并延迟切换播放器引擎
     */
    override fun onPlayProgress(currentPosition: Long) {
        // Fires while connected, at positions under 1000 ms, and only before the first swap.
        // Example: position 400 with the network up shows the cover with a loading state, then
        // calls switchPlayer after 100 ms.
        if (
            NetworkUtil.isConnected() &&
                currentPosition < 1000 /* 进度异常阈值，小于1秒视为异常 */ &&
                !playerSwitched
        ) {
            // 只有在未切换过播放器时才执行
            val url = if (thumbUrl.isNullOrEmpty()) videoUrl else thumbUrl
            ImageLoaderFactory.get().load(ivErrorSwitchPlayerBg.thumb, url)
            ViewUtils.visible(ivErrorSwitchPlayerBg)
            ivErrorSwitchPlayerBg.startLoading()
            this.lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                switchPlayer()
            }
        }
    }

    /** 切换播放器引擎：Exo与Ijk可以进行相互切换 */
    private fun switchPlayer() {
        // Flips the engine type, so Exo becomes Ijk and Ijk becomes Exo. The new instance gets the
        // controller, the preload play URL, looping and sound, then starts and is registered under
        // the same tag as in setupVideoView.
        val oldView = videoView
        videoView =
            if (videoView is ExoVideoView) IjkVideoView(this) else ExoVideoView(this)
        AndroidUiUtils.removeFromParent(videoController)
        videoController.setVideoUrl(videoUrl)
        if (VideoPreloadManager.getInstance() == null) {
            synchronized(VideoPreloadManager::class.java) {
                if (VideoPreloadManager.getInstance() == null) {
                    VideoPreloadManager.setInstance(VideoPreloadManager())
                }
            }
        }
        val playUrl = VideoPreloadManager.getInstance()?.getPlayUrl(videoUrl)
        if (playUrl?.startsWith("http") == true) {
            videoController.setOnlineVideo(true)
        }
        oldView.release()
        player_container.removeView(oldView)
        AndroidUiUtils.removeFromParent(videoView)
        player_container.addView(videoView)
        videoView.setVideoController(videoController)
        videoView.setUrl(playUrl)
        videoView.setLooping(true)
        videoView.setMute(false)
        videoView.start()
        // Set after start(); from here on, onPlayProgress no longer swaps engines.
        playerSwitched = true
        VideoViewManager.instance().add(videoView, "video_view_tag")
        XLogger.d("播放器切换到：${videoView}")
    }

    override fun onTimeUpdate(position: Long, totalDuration: Long) {
        // Any time update hides the switching overlay that onPlayProgress showed.
        ViewUtils.gone(ivErrorSwitchPlayerBg)
    }

    /** 视频尺寸变化监听 */
    override fun onVideoSizeChanged() {
        // Notifies the view model and hides the cover once the engine reports the video size.
        viewModel.changeVideoSizeValue()
        ViewUtils.gone(player_detail_prepare_view)
    }

    override fun onPlayCompleted() {}

    override fun onBufferProgress(bufferingProgressPercent: Int) {}

    override fun useFullScreenStyle(): Boolean {
        return true
    }

    /** 控制播放器 */
    override fun onPause() {
        super.onPause()
        // Pauses only while playing, whereas onResume calls resume unconditionally.
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy; after it, the settings observer, the
        // sensor listener, the downloader and the info subscription are released in turn.
        videoView.release()
        super.onDestroy()
        observer.unregister() // 取消注册配置观察者
        mSensorManager.unregisterListener(orientationListener) // 取消注册传感器监听
        downloadMaterial.release()
        // 取消订阅
        playDisposable?.let { if (!it.isDisposed) it.dispose() }
    }
}
