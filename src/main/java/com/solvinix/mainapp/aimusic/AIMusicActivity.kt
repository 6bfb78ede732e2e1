/*
 * Runs the AI music screen. It reads launch options from the intent, attaches a shared audio
 * player, adds the music list fragment and opens the create, style, upload and detail dialogs,
 * whose callbacks lead back into this activity's methods. User, extend, full-song and upload
 * requests go through AIMusicViewModel. On success they post a create event on AIMusicLiveBus, and
 * on failure handleCreateMusicError chooses login, top-up, task-limit or toast handling by error
 * code. A separate streaming path starts in sendMusicStream and fills the create dialog with
 * streamed text. It shares taskRunning, streamText, streamActive, pendingMessages and streamData
 * with helper classes, and taskRunning blocks a second task while one runs.
 */
package com.solvinix.mainapp.aimusic

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.record.BaseServiceManager
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.calnovio.library.net.NetLibary
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicCreateDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicCreateDialogCallbacks
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicStyleDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadLocalDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadVoiceDialog
import com.solvinix.mainapp.aimusic.dialog.FileUploadRequest
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_ai_muisc.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import okhttp3.Call

import javax.inject.Inject

/**
 * Registered with ARouter under "/app_main/ai_music", so other modules can open it by route path
 * instead of by class.
 */
@AndroidEntryPoint
@Route(path = "/app_main/ai_music")
class AIMusicActivity : Hilt_AIMusicActivity() {

    /**
     * Injected navigator used for login, adding the music fragment, opening the AI assistant and
     * opening the article screen.
     */
    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Holds defaults until onCreate replaces it with the "ai_music_data" parcelable extra, if one
     * is present.
     */
    private var bundleData: AIMusicBundleData = AIMusicBundleData()
    /**
     * Stays null until addMusicFragment returns. showAIMusicStyleDialog does nothing while it is
     * null.
     */
    private var musicFragment: Fragment? = null

    private val mainViewModel: MainViewModel by viewModels()
    internal val viewModel: AIMusicViewModel by viewModels()
    internal val videoViewModel: AIVideoViewModel by viewModels()

    override fun getLayoutId(): Any = R.layout.activity_ai_muisc

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.transparentStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        NbDrawMusic.run {
            setLeftIcon(0)
            setImmersive(false)
            setRightIconVisible(true)
            setOnBackClickListener { finish() }
        }

        // The create button opens a blank create dialog (null item) only when ensureAccountReady
        // returns true.
        ViewUtils.setDebouncedClickListener(btnMusicCreate) {
            if (LingliRuleUtils.ensureAccountReady(mMainNavigator)) {
                showCreateDialog(null)
            }
        }

        ViewUtils.setDebouncedClickListener(cardGlobalMusicPlayer, AIMusicActivitySetMusicPlayerAction(this))

        // Attaches the shared player to this activity before the playing listener is set.
        // onDestroy releases the same instance.
        audioPlayer().attach(this@AIMusicActivity)

        audioPlayer().setOnPlayingListener(AIMusicActivityPlayingListener(this))

        musicFragment = mMainNavigator.addMusicFragment(R.id.containerMusic, bundleData)
        // musicCfg is read by openMusicCard and showAIMusicStyleDialog, and both do nothing while
        // it is still null.
        viewModel.loadMusicCfg(LoadMusicCfgCallback(this))

        // Each bus observer is bound to this activity's lifecycle, so events stop arriving after
        // it is destroyed.
        AIMusicLiveBus.observeGlobalPlay().observe(this) {
            updateGlobalPlay(it)
        }
        AIMusicLiveBus.observeDetailPlay().observe(this) {
            setDetailMusicPlayer(it)
        }
        AIMusicLiveBus.observeNameModify().observe(this, IndexedObserver<Any>(2, this))

        // A lyric prompt chosen from a music card (CreateArticleActivity) starts the AI-lyric stream.
        AIMusicLiveBus.channel<Any>("receiver_ai_music_ai_lyric").observe(this, LyricObserver<Any>(this))
        viewModel.initUpload(this)

        // The launch options can ask for the create dialog at once, but still only for a ready
        // account. It is shown from a lifecycleScope coroutine rather than inline.
        if (bundleData.isAutoShowCreate) {
            if (LingliRuleUtils.ensureAccountReady(mMainNavigator)) {
                lifecycleScope.launch {
                    showCreateDialog(null)
                }
            }
        }

        // The first-use guide appears only when the create dialog is not auto-shown. The flag
        // defaults to true and is written false at once, so the guide appears at most once even if
        // it is never dismissed.
        if (!bundleData.isAutoShowCreate && AppContext
                .dataManager()
                .stableStorage()
                .getBoolean("is_guide_first_use_music", true)
        ) {
            AppContext.dataManager().stableStorage().putBoolean("is_guide_first_use_music", false)
            ViewUtils.visible(containerGuideMusicFirst)
            // Back stays hidden while the guide covers the screen and returns when the OK button
            // closes it.
            NbDrawMusic.setBackVisible(false)
            ViewUtils.setDebouncedClickListener(ivMusicGuideOK) {
                ViewUtils.gone(containerGuideMusicFirst)
                NbDrawMusic.setBackVisible(true)
            }

        }
        viewModel.initTaskConfig()
    }

    /**
     * createType is recorded before the request so the 2017 error branch can pass it on. For
     * example, a non-empty base_music_id turns "user_" into "extend_".
     */
    internal fun createMusic(data: AIMusicCreateParamsData) {
        showLoading()
        createType = "user_"
        if (data.base_music_id.isNotEmpty()) {
            createType = "extend_"
        }
        viewModel.createMusic(data) { createData ->
            hideLoading()
            // An empty error string means success. The create dialog closes and listeners are told
            // that a new item was created.
            if (createData.error.isEmpty()) {
                createDialog?.dismiss()
                AIMusicLiveBus.postCreate(true)
            } else {
                // Passing the create params lets the 10033 branch offer a retry action built from
                // them.
                handleCreateMusicError(
                    createData.errorCode,
                    createData.error,
                    null,
                    data
                )
            }
        }
    }

    /**
     * Same flow as createMusic with createType "full_song". Here the success event is posted from
     * a lifecycleScope coroutine.
     */
    fun fullMusic(paramsData: AIMusicFullParamsData) {
        showLoading()
        createType = "full_song"
        viewModel.fullMusic(paramsData) { createData ->
            hideLoading()
            if (createData.error.isEmpty()) {
                lifecycleScope.launch {
                    AIMusicLiveBus.postCreate(true)
                }
            } else {
                handleCreateMusicError(
                    createData.errorCode,
                    createData.error,
                    paramsData
                )
            }
        }
    }

    /**
     * Text gathered from the current stream. It is reset at the start of every sendMusicStream
     * call and by resetStreamState.
     */
    internal var streamText = ""

    /**
     * Guards against overlapping tasks. sendMusicStream and openMusicCard refuse to start while it
     * is true. It is set in sendMusicStream and cleared by finishStream, by any non-zero error in
     * streamErrorDataHandle, and by resetStreamState when the create dialog is dismissed.
     */
    internal var taskRunning = false

    internal val requestMutex = Mutex()
    internal var streamData: MsgStreamData? = null
    internal var streamActive = false
    internal val placeholderText = "  "
    /**
     * Queued stream chunks, cleared whenever a new stream starts or the create dialog is
     * dismissed.
     */
    internal val pendingMessages: MutableList<String> = ArrayList()
    /**
     * Refreshes the balance only when needsUpgrade is true, and ignores the result.
     */
    protected fun refreshLingliBalance() {
        if (LingliRuleUtils.needsUpgrade()) {
            mainViewModel.getLingliBalance { }
        }
    }

    /**
     * The order matters. It checks the running-task gate and login, hides the keyboard, marks the
     * task running, clears the stream state left from earlier, shows loading for this streamType,
     * and only then starts the request.
     */
    internal fun sendMusicStream(data: AIMusicRandomParamsData) {
        if (taskRunning) {
            ToastUtils2.show("有任务正在进行中")
            return
        }
        // A failed login check returns before taskRunning is set, so a refused request never
        // leaves the gate closed.
        if (!AppContext.userManager().checkLogin(true)) {
            return
        }
        SoftKeyboardUtils.hideSoftInput(this)

        taskRunning = true

        streamText = ""
        streamActive = false

        pendingMessages.clear()
        streamData = null

        createDialog?.setLoadingVisible(data.streamType, true)

        // The callback gets the request data, so it knows which streamType it is filling. The
        // second helper receives the call object for this request.
        viewModel.sendMusicStream(data, AIMusicActivitySendMusicStreamCallback(this, data),
            AIMusicActivitySendMusicStreamCall(this))
    }

    /**
     * Handles a failed stream by error code. Every non-zero code reaches the final line, which
     * reopens the task gate.
     */
    internal fun streamErrorDataHandle(data: MessageData, modelId: Int) {
        // Code 0 means no error. It returns before taskRunning is cleared.
        if (data.errorCode == 0) {
            return
        }
        when (data.errorCode) {
            2011, 10042 -> {
                ToastUtils2.show(if (data.errorMsg.isEmpty()) "生成失败" else data.errorMsg)
            }

            // For 2017 it reads the cached "common_config" and looks up the text model whose
            // modelId matches. With no match modelKey is "", and the assistant still opens with
            // the buy URL and type "text". If no config is cached, nothing opens.
            2017 -> {
                val configData: ConfigData? = AppContext.dataManager().stableStorage()
                    .getObject("common_config", object : TypeToken<ConfigData>() {}.type)
                if (configData != null) {
                    val modelKey = configData.models.text
                        .firstOrNull { it.modelId == modelId }
                        ?.modelKey ?: ""
                    mMainNavigator.openAiAssistant(
                        configData.profile.buyLingilUrl,
                        false,
                        modelKey,
                        "text",
                        false
                    )
                }
            }

            // For 10033 a user who needsUpgrade gets the queue-full dialog, whose confirm opens
            // login. Everyone else gets the plain task-limit dialog.
            10033 -> {
                LingliRuleUtils.isSubscribed()
                if (LingliRuleUtils.needsUpgrade()) {
                    Preconditions.showQueueFullDialog(
                        this@AIMusicActivity,
                        viewModel.taskLimitContent
                    ) {
                        onConfirm = { mMainNavigator.openLogin() }
                    }
                } else {
                    Preconditions.showTaskLimitDialog(
                        this@AIMusicActivity,
                        viewModel.taskLimitContent
                    ) {}
                }
            }

            // Login expired
            20000, 20001 -> {
                // Login expiry is handed to the network library's API handler.
                NetLibary
                    .getInstance()
                    .getApiHandler()
                    .isLoginExpired()
            }

            2013, 2014, 2015 -> {
                if (data.errorMsg.isNotEmpty()) {
                    ToastUtils2.show(data.errorMsg)
                } else {
                    ToastUtils2.show("发送失败")
                }
            }

            else -> {
                if (data.errorMsg.isNotEmpty()) {
                    ToastUtils2.show(data.errorMsg)
                } else {
                    ToastUtils2.show("生成失败")
                }
            }
        }
        taskRunning = false
    }


    /**
     * Set by createMusic, fullMusic and uploadMusic just before each request, and read only by the
     * 2017 branch of handleCreateMusicError.
     */
    private var createType = ""
    internal var musicCfg: AIMusicCfgData? = null
    internal var styleDialog: AIMusicStyleDialog? = null
    internal var uploadLocalDialog: AIMusicUploadLocalDialog? = null
    private var uploadVoiceDialog: AIMusicUploadVoiceDialog? = null

    internal var uploadRecordDialog: AIMusicUploadRecordDialog? = null
    internal var createDialog: AIMusicCreateDialog? = null

    /**
     * The streaming request's call. The create dialog's dismiss listener cancels it so an
     * abandoned stream stops.
     */
    internal var musicCall: Call? = null

    internal var detailDialog: AIMusicDetailDialog? = null
    /**
     * The song bound to the global player card. Only updateGlobalPlay changes it, and outside code
     * can only read it.
     */
    var currentItem: AIMusicItemData? = null
        private set

    /**
     * Maps a create, full-song or upload failure to a reaction. Which params are passed decides
     * what the 10033 case can offer.
     */
    private fun handleCreateMusicError(
        errorCode: Int,
        errorMsg: String,
        fullParamsData: AIMusicFullParamsData? = null,
        createParamsData: AIMusicCreateParamsData? = null
    ) {
        when (errorCode) {
            401 -> {
                mMainNavigator.openLogin()
            }

            // For 2017 the create dialog closes and the assistant opens with the first music
            // model's key. If that list is null or empty, "suno" is used instead. createType tells
            // it which request failed.
            2017 -> {
                createDialog?.dismiss()
                val configData: ConfigData? = AppContext.dataManager().stableStorage()
                    .getObject("common_config", object : TypeToken<ConfigData>() {}.type)
                if (configData != null) {
                    val music = configData.models.music
                    val modelKey = if (music.isNullOrEmpty()) "suno" else music[0].modelKey
                    mMainNavigator.openAiAssistant(
                        configData.profile.buyLingilUrl,
                        false,
                        modelKey,
                        createType,
                        false
                    )
                }
            }

            2011, 10042 -> {
                ToastUtils2.show(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
            }

            10033 -> {
                // Uploads pass no params, so for them 10033 always shows the task-limit dialog and
                // returns.
                if (fullParamsData == null && createParamsData == null) {
                    Preconditions.showTaskLimitDialog(this, viewModel.taskLimitContent) {}
                    return
                }
                // With params and needsUpgrade, the queue-full dialog's confirm runs
                // HandleCreateMusicErrorFastAction with the same params. Otherwise it falls
                // through to the task-limit dialog.
                if (LingliRuleUtils.needsUpgrade()) {
                    Preconditions.showQueueFullDialog(this, viewModel.taskLimitContent) {
                        onConfirm = HandleCreateMusicErrorFastAction(this@AIMusicActivity, fullParamsData, createParamsData)
                    }
                    return
                }
                Preconditions.showTaskLimitDialog(this, viewModel.taskLimitContent) {}
            }

            else -> {
                ToastUtils2.show(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
            }
        }
    }

    /**
     * On success it closes all three upload dialogs and the create dialog, then posts the create
     * event. Errors are reported without params.
     */
    fun uploadMusic(paramsData: AIMusicUploadParamsData) {
        showLoading()
        createType = "upload"
        viewModel.uploadMusic(paramsData) { data ->
            hideLoading()
            if (data.error.isEmpty()) {
                uploadLocalDialog?.dismiss()
                uploadRecordDialog?.dismiss()
                uploadVoiceDialog?.dismiss()

                createDialog?.dismiss()
                AIMusicLiveBus.postCreate(true)
            } else {
                handleCreateMusicError(
                    data.errorCode,
                    data.error
                )
            }
        }
    }

    /**
     * The file picker opens only for a ready account. onActivityResult handles request code 20001.
     */
    internal fun pickLocalFile() {
        if (LingliRuleUtils.ensureAccountReady(mMainNavigator)) {
            mainViewModel.openFilePicker(this)
        }
    }

    private fun requestRecordVoicePermission() {
        viewModel.requestRecordVoicePermission(this, RecordPermissionCallback(this))
    }

    /**
     * Uses the same running-task guard as sendMusicStream. It opens nothing unless musicCfg and
     * its music_card are both present, and then passes the card's ty and title.
     */
    private fun openMusicCard() {
        if (taskRunning) {
            ToastUtils2.show("有任务正在进行中")
            return
        }
        musicCfg?.music_card?.run {
            mMainNavigator.openMyArticle(CardData(ty, title), 1)
        }
    }

    internal fun showUploadRecordDialog() {
        // A recording's playUrl is parsed to a Uri and sent through uploadFile, the same path a
        // local file takes.
        val dialog = Preconditions.showUploadRecordDialog(this, viewModel) {
            it.recordPlayCallback = { record -> uploadFile(Uri.parse(record.playUrl)) }
            UploadRecordDialogLambda(this).invoke(it)
        }
        uploadRecordDialog = dialog
        // Dismissing the record dialog runs StopUploadRecordingAction, so recording does not go on
        // after the dialog is gone.
        ViewUtils.onDismiss(dialog, StopUploadRecordingAction(this))
    }

    /**
     * The voice dialog is built once and shown again on later calls, so its state lasts between
     * openings.
     */
    private fun showUploadVoiceDialog() {
        uploadVoiceDialog?.run {
            show()
        } ?: run {
            uploadVoiceDialog =
                Preconditions.showUploadVoiceDialog(this, UploadVoiceDialogConfigurator(this))
        }
    }

    private fun showAIMusicStyleDialog() {
        // Copying the mutable properties into locals lets the null checks smart-cast. Both must be
        // non-null before the dialog is built.
        val cfg = musicCfg
        val fragment = musicFragment
        if (cfg != null && fragment != null) {
            val dialog = Preconditions.showMusicStyleDialog(this, cfg, fragment, AIMusicStyleConfigLambda(this))
            styleDialog = dialog
            ViewUtils.onDismiss(dialog, AIMusicStyleInsertLambda(this))
        }
    }

    /**
     * Uploading needs a logged-in user. The loading indicator is shown here, before the view model
     * takes the file.
     */
    internal fun uploadFile(uri: Uri) {
        if (AppContext.userManager().checkLogin(true)) {
            showLoading()
            viewModel.uploadFile(this, uri, AIMusicUploadFileCallback(this))
        }
    }

    /**
     * If the permission is already granted, recording starts on the record dialog at once (a no-op
     * when that dialog is null). Otherwise a confirm dialog explains microphone use before the
     * permission is requested.
     */
    fun checkRecordVoicePermission() {
        if (viewModel.isOpenRecodePermission(this)) {
            uploadRecordDialog?.startRecording()
        } else {
            showConfirmDialog {
                setTitle("提醒")
                setWidthPercent(0.9f)
                setMessage("将开启您的麦克风权限用于录音")
                setConfirmText("确定")
                setConfirm {
                    requestRecordVoicePermission()
                }
            }
        }

    }

    /**
     * Decides by music_id. If the item is already current and playing, a toast appears unless
     * newPlay is set. If it is current but paused, playback toggles. A different id becomes
     * currentItem and is bound to the card, which is made visible. For example, tapping song A
     * while A plays shows the toast, and tapping B rebinds the card to B.
     */
    internal fun updateGlobalPlay(item: AIMusicItemData) {
        if (currentItem?.music_id == item.music_id) {
            if (audioPlayer().isPlaying()) {
                if (!item.newPlay) {
                    ToastUtils2.show("当前正在播放该首歌曲")
                }
            } else {
                cardGlobalMusicPlayer?.togglePlay()
            }
        } else {
            currentItem = item
            cardGlobalMusicPlayer?.run {
                ViewUtils.visible(this@run)
                bindData(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 20001 result with a data Intent is used. A null Uri inside it is
        // ignored.
        if (requestCode == 20001 && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            uri?.run {
                val request = FileUploadRequest(this@AIMusicActivity, uri)
                AIMusicUploadLocalLambda(this@AIMusicActivity, uri).invoke(request)
                // A new local upload dialog is built for each picked file and replaces the stored
                // reference.
                uploadLocalDialog = AIMusicUploadLocalDialog(request).apply {
                    show()
                }
            }
        }
    }

    /**
     * bundleData is filled before super.onCreate, so the launch options are in place before the
     * base class starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        bundleData =
            intent.getParcelableExtra<AIMusicBundleData>("ai_music_data") ?: AIMusicBundleData()
        super.onCreate(savedInstanceState)
        if (BaseServiceManager.instance == null) {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads from both creating one. initialize then runs on
            // every onCreate.
            synchronized(BaseServiceManager::class.java) {
                if (BaseServiceManager.instance == null) {
                    BaseServiceManager.instance = BaseServiceManager()
                }
            }
        }
        BaseServiceManager.instance!!.initialize(AppContext.userManager())
    }

    override fun onDestroy() {
        // Releases the shared player before the base class tears down.
        audioPlayer().release()
        super.onDestroy()
    }

    // Returns the shared player, creating it on first use
    private fun audioPlayer(): AudioPlayer {
        // Same double-checked locking as in onCreate, here for the shared AudioPlayer.
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        return AudioPlayer.instance!!
    }

    /**
     * Writes the final answer into the create dialog, using a single space when qa_result or its
     * content is null, and reopens the task gate.
     */
    internal fun finishStream(stream: MsgStreamData, message: Int) {
        createDialog?.setContentText(
            message,
            stream.qa_result?.a?.content ?: " ",
            true
        )
        taskRunning = false
    }

    /** Types the content into the create dialog (streamLocalContent), then the queued chunks. */
    internal fun showLocalStream(message: String, streamType: Int) {
        // Runs on the main dispatcher because it updates the dialog's views.
        lifecycleScope.launch(Dispatchers.Main) {
            streamLocalContent(this@AIMusicActivity, message, streamType)
        }
    }

    /**
     * Defaults to not running, so dismissing the create dialog reopens the task gate and clears
     * all stream state.
     */
    private fun resetStreamState(isRunning: Boolean = false) {
        taskRunning = isRunning
        streamText = ""
        streamActive = false
        pendingMessages.clear()
        streamData = null
    }

    internal fun setDetailMusicPlayer(musicData: AIMusicItemData) {
        // newPlay is cleared when the item is already the current one. updateGlobalPlay suppresses
        // its "already playing" toast only while newPlay is true.
        if (musicData.newPlay && musicData.music_id == currentItem?.music_id) {
            musicData.newPlay = false
        }
        detailDialog = Preconditions.showMusicDetailDialog(
            this,
            musicData,
            viewModel
        ) { callbacks ->
            callbacks.itemPlayCallback = { item -> updateGlobalPlay(item) }
            callbacks.itemDownloadCallback = DetailLikeAction(callbacks)
            AIMusicActivitySetDetailMusicPlayerAction(this).invoke(callbacks)
        }
    }

    fun showCreateDialog(data: AIMusicItemData?) {
        // A background mask is shown while the dialog is open and hidden again on dismiss.
        bgMask?.let { ViewUtils.visible(it) }
        val builder = AIMusicCreateDialogCallbacks(this, data, viewModel, mMainNavigator)
        builder.apply {
            createParamsCallback = { createMusic(it) }
            // stream type 1 asks for the music card; the others stream lyrics or a title
            randomParamsCallback = { if (it.streamType == 1) openMusicCard() else sendMusicStream(it) }
            // loadingCallback opens the style dialog, and resetCallback opens the voice upload
            // dialog.
            loadingCallback = { showAIMusicStyleDialog() }
            resetCallback = { showUploadVoiceDialog() }
            dismissCallback = ShowCreateBuyLingliLambda(this@AIMusicActivity)
        }
        val dialog = AIMusicCreateDialog(builder)
        dialog.show()
        // Kept so createMusic, uploadMusic and the stream helpers can reach and close the open
        // create dialog.
        createDialog = dialog
        dialog.setOnDismissListener {
            bgMask?.let { view -> ViewUtils.gone(view) }
            // On dismiss the in-flight stream call is cancelled and stream state is reset, so the
            // next stream starts clean.
            musicCall?.cancel()
            resetStreamState()
        }
    }
}
