/*
 * Plays one routed AI video in a transparent, full-screen activity whose close button, title and
 * "same" action sit over the player. initView pauses the shared AudioPlayer and picks a source. A
 * null or http URL goes through VideoPreloadManager. A local file has its codec checked on the IO
 * dispatcher, and h264 or a failed check moves playback to IjkVideoView. playVideo mounts the
 * current videoView and the shared controller in player_container and wires drag gestures. If
 * onPlayProgress reports below 1000 while the network is connected, switchPlayerType toggles
 * between Exo and Ijk under a thumbnail loading cover, guarded by playerSwitched.
 */
package com.solvinix.mainapp.aivideo.player

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import cn.xngapp.lib.videozipnew.VideoComPressHelp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.GestureHelper
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.download.DownloadMaterial
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.controller.VideoPlayerPrepareView
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.calnovio.library.net.utils.NetworkUtil
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.tencent.bugly.crashreport.CrashReport
import com.wangnan.library.util.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@AndroidEntryPoint
@Route(path = "/app_main/ai_video_player_dialog")
class AIVideoPlayerDialogActivity : Hilt_AIVideoPlayerDialogActivity() , VideoPlayerControlView.PlayerControlListener{

    /**
     * Filled by ARouter injection under this key; when it is absent, videoUrl, thumbUrl and the
     * title all stay null.
     */
    @Autowired(name =  "ai_video_player_dialog_data")
    @JvmField var videoItemData: AIVideoItemData? =  null

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Readable from outside but assigned only in initView, from the routed item.
     */
    var videoUrl: String? = null
        private set
    private var thumbUrl: String? = null
    private val videoViewModel by viewModels<AIVideoViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Starts as an ExoVideoView on the application context. initView may replace it with an
     * IjkVideoView, and switchPlayerType toggles it, so every other method works on whichever
     * instance is current.
     */
    private var videoView: VideoView = ExoVideoView(
        AppContext.get().applicationContext
    )

    /**
     * 触摸手势处理
     */
    private var gestureHelper : GestureHelper? = null

    /**
     * Render view of the player that playVideo mounted; it is assigned only in playVideo.
     */
    private var videoSurface: View? = null
    /**
     * Set to true at the end of switchPlayerType, so onPlayProgress stops scheduling further
     * switches.
     */
    private var playerSwitched: Boolean = false

    @Inject
    lateinit var downloadMaterial: DownloadMaterial

    override fun provideLayout() = R.layout.activity_ai_video_player_dialog

    override fun onProgressChanged(progress: Int) {

    }

    override fun onControlsVisibilityChanged(show: Boolean) {

    }

    override fun buffer() {

    }

    /**
     * Once playback starts, the prepare overlay that playVideo registered with the controller is
     * hidden.
     */
    override fun onPlayStart() {
        findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view).gone()
    }

    override fun seekToPosition(newPosition: Long) {

    }

    override fun onPlayCompleted() {

    }

    override fun onTimeUpdate(progress: Long, total: Long) {
       // Any time update hides the switch cover that onPlayProgress made visible.
       findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).gone()
    }

    /**
     * 播放出错回调
     */
    override fun onPlayProgress(progress: Long) {

        /**
         * 播放出错后自动尝试切换播放器
         */
        if (NetworkUtil.isConnected()) {
            // A switch is tried only while the reported progress is below 1000 and the device is
            // connected.
            if (progress < 1000) {
                /**
                 * 只切换一次播放器
                 */
                if (!playerSwitched) {
                    // The cover shows the thumbnail when one exists and otherwise falls back to
                    // loading from the video URL itself.
                    val url: String?
                    if (!thumbUrl.isNullOrEmpty()) {
                        url = thumbUrl
                    } else {
                        url = videoUrl
                    }

                    ImageLoaderFactory.get().display(
                        findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).getThumbView(),
                        url
                    )

                    findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).visible()
                    findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).showLoading()

                    // The switch runs on the main thread after a 100 ms delay, once the cover has
                    // been made visible and set to loading.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(100)
                        switchPlayerType(this@AIVideoPlayerDialogActivity)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both URLs come from the routed item, so a missing item leaves both null.
        videoUrl = videoItemData?.video_url
        thumbUrl = videoItemData?.thumbnail_url
        Logger.debug(">>>>videoUrl=$videoUrl")
        Logger.debug(">>>>thumbUrl=$thumbUrl")

        // Double-checked creation of the shared AudioPlayer singleton, which makes the non-null
        // assertion below hold on this path.
        if (AudioPlayer.getInstance() == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.getInstance() == null) {
                    AudioPlayer.setInstance(AudioPlayer())
                }
            }
        }

        val player = AudioPlayer.getInstance()!!
        // Pauses any background audio, then tells listeners on "receive_home_pause_music" that it
        // was paused.
        player.pause()
        AppEventBus.instance
            .channel<Boolean>("receive_home_pause_music").postValue(true)


        lifecycleScope.launch(Dispatchers.Main) {
            /**
             * 远程地址(或地址为空)走预加载缓存播放；
             * 本地视频先检测编码，h264或检测失败时改用IjkVideoView
             */
            val url = videoUrl
            // A null URL also takes this remote branch, so the preload manager is asked for a play
            // URL even when there is no source.
            if (url == null || url.startsWith("http")) {
                videoController.setVideoUrl(url)
                if (VideoPreloadManager.getInstance() == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        if (VideoPreloadManager.getInstance() == null) {
                            VideoPreloadManager.setInstance(VideoPreloadManager())
                        }
                    }
                }
                // Whatever getPlayUrl returns is what gets played. Only a result starting with
                // "http" marks the controller as playing online.
                var preloadUrl: String? = null
                VideoPreloadManager.getInstance()?.apply {
                    preloadUrl = this.getPlayUrl(videoUrl)
                }
                if (!preloadUrl.isNullOrEmpty() && preloadUrl!!.startsWith("http")) {

                    videoController.setOnlineVideo(true)

                }
                playVideo(preloadUrl)
            } else {
                // Codec detection runs off the main thread. The result is true for "h264" and also
                // true when detection throws, after the exception is reported to CrashReport.
                val code = lifecycleScope.async(Dispatchers.IO) {
                    try {
                        val code = VideoComPressHelp.getVideoCoding(videoUrl)
                        Logger.debug("code===$code")
                        "h264" == code
                    } catch (e: java.lang.Exception) {
                        RuntimeException("VideoComPressHelp.getVideoCoding", e).apply {
                            CrashReport.postCatchedException(this)
                        }
                        true
                    }
                }.await()

                // When the result is false, the Exo view created at field initialisation is kept.
                if (code) {
                    videoView = IjkVideoView(this@AIVideoPlayerDialogActivity)
                }
                playVideo(url)
            }
        }

        // Closing goes through onBackPressed, so the overlays are hidden the same way as on a
        // system back press.
        findViewById<ImageView>(R.id.ivVideoPlayerDialogClose).onClick {
            onBackPressed()
        }

        videoController.setShowTitle(false)
        videoController.setShowBack(false)
        findViewById<TextView>(R.id.tvVideoPlayerDialogTitle).setText(videoItemData?.title)
        // Items from the create flow post their converted detail data to both create-same
        // channels. Other items open video creation, seeded with the prompt and with the thumbnail
        // as the prompt image. Either way, the activity then closes.
        findViewById<TextView>(R.id.tvVideoPlayerDialogSame).onClick {
            videoItemData?.apply {
                if (this.isFromCreate) {
                    AiVideoBus
                        .channel<AIVideoDetailData>("receiver_ai_video_create_same").postValue(
                            this.toAIVideoDetailData()
                        )
                    AiVideoBus
                        .channel<AIVideoDetailData>("receiver_ai_video_create_same_creativity").postValue(
                            this.toAIVideoDetailData()
                        )
                } else {
                    val bundleData = AIVideoBundleData(
                        createPrompt = prompt,
                        createPromptImg = thumbnail_url,
                        isJumpCreate = true
                    )
                    mainNavigator.openVideoCreate(bundleData)
                }
            }
            onBackPressed()
        }
    }

    private fun playVideo(preloadUrl: String?) {
        // Registers the current player under "video_view_tag"; switchPlayerType registers its
        // replacement under the same tag.
        VideoViewManager.instance().add(videoView, "video_view_tag")
        // An Android View can have only one parent, and addView throws if the child is still
        // attached elsewhere, so both the player and the controller are detached first.
        AndroidUiUtils.removeFromParent(videoView)
        findViewById<QMUIFrameLayout>(R.id.player_container).addView(videoView)

        AndroidUiUtils.removeFromParent(videoController)
        videoController.setControlListener(this)
        videoController.setBottomPadding(DimensionUtil.dp2px(baseContext, 20f))
        videoController.setTitle("")

        // The prepare view becomes a control component of the controller; onPlayStart later hides
        // it.
        videoController.addControlComponent(
            findViewById<VideoPlayerPrepareView>(
                R.id.player_detail_prepare_view
            ),
            true
        )
        videoController.setShowBottomProgress(true)

        // Playback loops unmuted and starts immediately with the URL chosen by the caller, which
        // may be null.
        videoView.apply {
            this.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            setVideoController(videoController)
            setUrl(preloadUrl)
            setLooping(true)
            setMute(false)
            start()
        }

        // Drag gestures act on the root layout and the player container. dispatchTouchEvent feeds
        // them only after this point, because gestureHelper is null until then.
        gestureHelper = GestureHelper(this)
        gestureHelper?.setEnable(true)

        // Within this activity, videoView is only ever an ExoVideoView or an IjkVideoView, so the
        // else branch casts to IjkVideoView.
        videoSurface = if (videoView is ExoVideoView) {
            (videoView as ExoVideoView).getRenderView()
        } else {
            (videoView as IjkVideoView).getRenderView()
        }

        val playerContainer = findViewById<QMUIFrameLayout>(R.id.player_container)

        playerContainer?.let { c ->
            c.transitionName = "transition_animation_video_play"
            gestureHelper?.setDragViews(findViewById<ConstraintLayout>(R.id.rlRoot), c)
        }
        // A background tap through the gesture callback hides the same overlays and clears the
        // same surface background as onBackPressed.
        gestureHelper?.setCallback(object:DialogPlayerControlCallback(this){

            override fun onBgDialogClicked() {
                videoSurface?.apply {
                    this.setBackgroundColor(Color.TRANSPARENT)
                }

                findViewById<ImageView>(R.id.ivVideoPlayerDialogClose)?.apply {
                    this.gone()
                }
                findViewById<ImageView>(R.id.bgVideoPlayerDialog)?.apply {
                    this.gone()
                }

                findViewById<ConstraintLayout>(R.id.containerVideoPlayerDialogOP)?.apply {
                    this.gone()
                }

                videoController.getControlView()?.apply {
                    this.gone()
                }
            }
        })
    }

    /**
     * The old player is released before the new one is built. The new type is the opposite of the
     * current one, e.g. Exo becomes Ijk. The play URL is then resolved again exactly as in
     * initView's remote branch.
     */
    private fun switchPlayerType(context: Context) {
        val oldView = videoView
        oldView.release()
        videoView = if (videoView is ExoVideoView) {
            IjkVideoView(context)
        } else {
            ExoVideoView(context)
        }
        AndroidUiUtils.removeFromParent(videoController)
        videoController.setVideoUrl(videoUrl)

        if (VideoPreloadManager.getInstance() == null) {
            synchronized(VideoPreloadManager::class.java) {
                if (VideoPreloadManager.getInstance() == null) {
                    VideoPreloadManager.setInstance(VideoPreloadManager())
                }
            }
        }
        var preloadUrl: String? = null
        VideoPreloadManager.getInstance()?.apply {
            preloadUrl = this.getPlayUrl(videoUrl)
        }
        if (!preloadUrl.isNullOrEmpty() && preloadUrl!!.startsWith("http")) {
            videoController.setOnlineVideo(true)
        }
        // The released view is removed from the container by reference, because videoView already
        // points at the new instance.
        findViewById<QMUIFrameLayout>(R.id.player_container).removeView(oldView)

        AndroidUiUtils.removeFromParent(videoView)
        findViewById<QMUIFrameLayout>(R.id.player_container).addView(videoView)
        videoView.apply {
            setVideoController(videoController)
            setUrl(preloadUrl)
            setLooping(true)
            setMute(false)
            start()
        }
        // Marked only after the new player has started, which ends any further switch attempts
        // from onPlayProgress.
        playerSwitched = true


        VideoViewManager.instance().add(videoView, "video_view_tag")
        Logger.debug("播放器切换到：$videoView")
    }



    override fun onPause() {
        super.onPause()
        // Pauses only a playing player; onResume calls resume unconditionally.
        if (videoView.isPlaying()) {
            videoView.pause()
        }
    }

    override fun onResume() {

        super.onResume()
        videoView.resume()
    }

    /**
     * Overlays are hidden and the surface background cleared first, so the video is left alone on
     * screen as the activity closes.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivVideoPlayerDialogClose)?.apply {
            this.gone()
        }
        findViewById<ImageView>(R.id.bgVideoPlayerDialog)?.apply {
            this.gone()
        }

        findViewById<ConstraintLayout>(R.id.containerVideoPlayerDialogOP)?.apply {
            this.gone()
        }


        videoController.getControlView()?.apply {
            this.gone()
        }

        videoSurface?.apply {
            this.setBackgroundColor(Color.TRANSPARENT)
        }
        // If the player itself handles the back press, the activity stays open.
        if (!videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown; the download material is
        // released after it.
        videoView.release()
        super.onDestroy()
        downloadMaterial.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The check runs only on API level 26, because that release rejects a fixed orientation
        // for translucent or floating activities. It must run before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation()
            }
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.immersive(this)
    }


    override fun setOnPlayClick(view: View) {

    }
    /**
     * Declares this activity transparent, so the screen beneath shows through wherever the
     * overlays are hidden.
     */
    override fun isTransparentActivity() = true

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch reaches the gesture helper first and is then dispatched as usual, whatever
        // the helper does with it.
        gestureHelper?.handleEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Created lazily on first use with this activity. The same controller is attached to every
     * player instance, including after a switch.
     */
    private val videoController by lazy { VideoPlayerController(this) }

    companion object {
        const val defaultCode = 0

        /**
         * Static accessors that hand out this activity's controller and its current render
         * surface.
         */
        @JvmStatic
        fun controllerOf(activity: AIVideoPlayerDialogActivity): VideoPlayerController = activity.videoController

        @JvmStatic
        fun videoSurfaceOf(activity: AIVideoPlayerDialogActivity): View? = activity.videoSurface
    }
}
