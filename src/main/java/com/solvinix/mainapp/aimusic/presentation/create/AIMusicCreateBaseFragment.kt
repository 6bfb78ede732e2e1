/*
 * Runs the AI music creation form in two modes: a simple description, and a custom form with
 * lyric, style and title boxes. onViewPrepared reads the "common_config" entity from stable
 * storage for limits, hints, the default version and upload options, and wires every watcher and
 * click handler. The create button goes through submitCreate, which checks the form, builds
 * AIMusicCreateParamsData and sends it to coverMusic or createMusic; failures from those and from
 * fullMusic and uploadMusic go to handleCreateError. AI lyric and title text streams in through
 * sendMusicStream, the stream state fields, showLocalStream and fillLyricInput. Shared state such
 * as mode, versionKey, remixType, contentType and isTaskRunning ties these paths together.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.aliyun.upload.UploadCallbackData
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.utils.StringUtil
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.calnovio.library.net.NetLibary
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.aidraw.data.TipData
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.card.AIMusicCreateStyleSingleCallback
import com.solvinix.mainapp.aimusic.card.PromptCacheStore
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsControlSlidersData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsMetaData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicAddVoiceDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicConfigParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicDialogCallbacks
import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordAfterDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicTextCallbackHolder
import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordPlayDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordPlayParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicStyleDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadVoiceDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicVersionPopup
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aipimg.presentation.showSecondaryTipDialog
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.MusicVersionConfigData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ai_music_create.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.core.Logger
import okhttp3.Call

open class AIMusicCreateBaseFragment : BaseFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Bundle data read from the "ai_music_data" argument; onResume passes its fromModelId to the
     * view model to decide whether the fast switch is locked on.
     */
    val fromData: AIMusicBundleData by PropertyDelegates.argument("ai_music_data")

    val viewModel: AIMusicViewModel by viewModels()

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Set together with streamResult through the streamData setter; showLocalStream finishes the
     * stream only when both are set after its typing loop.
     */
    private var isStreamFinish = false

    private var streamResult: MsgStreamData? = null

    /**
     * Busy guard for AI lyric and title streams. sendMusicStream sets it, and streamFinish, the
     * error branches, onDestroyView and resetBusy clear it; openMusicCard and sendMusicStream
     * refuse to start while it is set.
     */
    private var isTaskRunning = false

    /**
     * Set by showAIMusicStyleDialog; onBackPressed dismisses it before any other dialog.
     */
    var styleDialog: AIMusicStyleDialog? = null

    /**
     * Set in switchMode together with mode. getRuleList uses it to choose the version label, and
     * showLingliCountView uses it to choose which inputs count as typed content.
     */
    private var isCustomMode = false

    /**
     * When true, the lyric box holds a description that submitCreate sends as desc with auto_lyric
     * set, not as lyric; only setAutoLyric changes it from outside subclasses.
     */
    var isAutoLyric = false
        protected set

    private var simpleDescWatcher: TextWatcher? = null

    private var lyricWatcher: TextWatcher? = null

    private var styleWatcher: TextWatcher? = null

    private var nameWatcher: TextWatcher? = null

    private var versionPopup: AIMusicVersionPopup? = null

    /**
     * Filled by loadMusicCfg's callback; while it is null, showAIMusicStyleDialog and
     * openMusicCard do nothing.
     */
    private var musicCfg: AIMusicCfgData? = null

    /**
     * Supplies each slider's default_param_value in submitCreate when the params card returns no
     * value for that key.
     */
    private var paramsConfig: AIMusicCreateParamsConfigData? = null

    internal var uploadVoiceDialog: AIMusicUploadVoiceDialog? = null

    private var uploadRecordDialog: AIMusicUploadRecordDialog? = null

    private var recordPlayDialog: AIMusicRecordPlayDialog? = null

    /**
     * The request last passed to uploadMusic, kept readable for subclasses and callers.
     */
    var uploadParams: AIMusicUploadParamsData? = null
        private set

    internal var queueFullDialog: BaseDialog? = null

    private var taskLimitDialog: BaseDialog? = null

    internal var buyVipDialog: TipFreeVipBuyVipDialog? = null

    internal var lingliDialog: BaseDialog? = null

    /**
     * The OkHttp call returned by the view model's stream request; onDestroyView cancels it so a
     * stream does not keep writing into a destroyed view.
     */
    private var streamCall: Call? = null

    /**
     * Pricing key of the latest request, built as a prefix plus versionKey: "user_", "cover_" or
     * "extend_", or the fixed "full_song" and "upload". handleCreateError passes it to
     * getLingliDesc, and streamErrorDataHandle puts it in the lingli agent data. Example:
     * versionKey "chirp-v4" on a plain create gives "user_chirp-v4".
     */
    var contentType = ""
        private set

    /**
     * Serialises showLocalStream coroutines, so each received chunk is typed out only after the
     * one before it has finished.
     */
    val streamMutex = Mutex()

    /**
     * The prefix of the chunk being typed so far; fillLyricInput gets it with streamSuffix
     * appended.
     */
    var streamText = ""

    /**
     * Two spaces appended to partial stream text, so the box does not end exactly at the last
     * typed character while typing runs.
     */
    private val streamSuffix = "  "

    /**
     * Every chunk handed to showLocalStream is recorded here; sendMusicStream clears it before a
     * new stream.
     */
    private val streamChunks: MutableList<String> = ArrayList()

    /**
     * Guide tips from loadGuideTip; setSimpleHint rotates the simple-mode hint through them.
     */
    private var tipList: List<TipData> = emptyList()

    /**
     * Stays -1 until tips arrive; then 0 and it advances modulo the list size.
     */
    private var tipIndex = -1

    /**
     * A non-empty id makes getRuleList price an "extend_" rule. On a visible music info card that
     * is not a same-remix, submitCreate sends it as base_music_id.
     */
    var baseMusicId = ""

    /**
     * Four configured lyric hints. The one shown depends on isAutoLyric and on whether remixType
     * is "AI_MUSIC_REMIX_EXTENT".
     */
    private var autoLyricHint = ""

    private var lyricInputHint = ""

    private var extendAutoLyricHint = ""

    private var extendLyricHint = ""

    /**
     * Compared against "AI_MUSIC_REMIX_COVER", "AI_MUSIC_REMIX_EXTENT" and "AI_MUSIC_REMIX_SAME";
     * empty means no remix, which also hides the audio-weight row.
     */
    var remixType = ""

    /**
     * Each lyric mode keeps its own text: setAutoLyric saves the box into one of these and
     * restores the other.
     */
    private var autoLyricText = ""

    private var writeLyricText = ""

    /**
     * Current lyric length limit used by the lyric watcher and counter; updateLyricInputNum
     * recomputes it whenever the lyric mode changes.
     */
    private var lyricInputNum = 1000

    /**
     * "simple" or "custom"; updateFullCardState and submitCreate branch on it.
     */
    var mode = "simple"

    /**
     * Model version sent as mv. "chirp-v4" hides the three parameter rows and the slider metadata,
     * and it is the fallback when the configured default name matches no entry.
     */
    var versionKey = ""

    var versionName = ""

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_music_create
    }

    /**
     * Every subscription uses the fragment as lifecycle owner, so events are handled only while
     * the fragment's lifecycle is active.
     */
    override fun observeData() {
        val musicBus = AIMusicLiveBus
        // A lyric prompt chosen from a music card (CreateArticleActivity) starts the AI-lyric stream.
        musicBus.channel<AIChatBundleData>("receiver_ai_music_ai_lyric").observe(this, AIMusicCreateObserver(0, this))
        // A full-song request posted on the music bus is sent at once with fullMusic.
        musicBus.fullMusicEvent().observe(this, Observer<AIMusicFullParamsData> {
            fullMusic(it)
        })
        val appBus = AppEventBus
        // A fast-mode event sets the switch and persists it under "fast_music".
        appBus.fastMusicEvent().observe(this, Observer<Boolean> {
            setFastSwitch(it)
        })
        // A music-card event opens the card picker unless a stream is running.
        appBus.musicCardEvent().observe(this, Observer<Any> {
            openMusicCard()
        })
        // A finished payment (VIP or lingli) closes the paywall prompts.
        appBus.paySuccessEvent().observe(this, AIMusicCreateObserver(2, this))
        appBus.lingliPaySuccessEvent().observe(this, AIMusicCreateObserver(3, this))
    }

    /**
     * Dismisses the first showing dialog in a fixed order: style, upload voice, upload record,
     * record play, task limit, buy VIP, queue full, version popup. It then lets child fragments
     * handle the back press and otherwise finishes the activity. It always returns true, so the
     * host never applies its own back handling.
     */
    override fun onBackPressed(): Boolean {
        val style = styleDialog
        if (style != null && style.isShowing) {
            styleDialog?.dismiss()
            return true
        }
        val uploadVoice = uploadVoiceDialog
        if (uploadVoice != null && uploadVoice.isShowing) {
            uploadVoiceDialog?.dismiss()
            return true
        }
        val uploadRecord = uploadRecordDialog
        if (uploadRecord != null && uploadRecord.isShowing) {
            uploadRecordDialog?.dismiss()
            return true
        }
        val recordPlay = recordPlayDialog
        if (recordPlay != null && recordPlay.isShowing) {
            recordPlayDialog?.dismiss()
            return true
        }
        val taskLimit = taskLimitDialog
        if (taskLimit != null && taskLimit.isShowing) {
            taskLimitDialog?.dismiss()
            return true
        }
        val buyVip = buyVipDialog
        if (buyVip != null && buyVip.isShowing) {
            buyVipDialog?.dismiss()
            return true
        }
        val queueFull = queueFullDialog
        if (queueFull != null && queueFull.isShowing) {
            queueFullDialog?.dismiss()
            return true
        }
        val popup = versionPopup
        if (popup != null && popup.isShowing) {
            versionPopup?.dismiss()
            return true
        }
        if (AndroidUiUtils.handleBackPressed(childFragmentManager)) {
            return true
        }
        requireActivity().finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20001 with RESULT_OK and an intent is handled. The picked file's name
        // must have an extension listed in upload_format before the remix choice dialog opens on
        // the uri. Any exception, such as a failed file-name lookup, is only logged.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val uri = data.data
                if (uri != null) {
                    if (isSupportedFormat(Preconditions.getFileName(requireContext(), uri))) {
                        showRecordAfterDialog(uri.toString())
                    } else {
                        ToastUtils2.show("不支持该格式文件")
                    }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

    /**
     * Cancels a running lyric or title stream and detaches the lyric and style watchers. Any
     * failure is only logged.
     */
    override fun onDestroyView() {
        streamCall?.cancel()
        streamCall = null
        // The fragment instance outlives its view, so clearing the flag lets a recreated view
        // start a new stream.
        isTaskRunning = false
        super.onDestroyView()
        try {
            etCustomMusicLyricInput?.removeTextChangedListener(lyricWatcher)
            etCustomMusicStyleInput?.removeTextChangedListener(styleWatcher)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // The fast-mode container shows only when lingli is open; the switch listener is attached
        // only in that case.
        val lingliOpen = LingliRuleUtils.isLingliOpen()
        ViewUtils.visibleOrGone(containerMusicFast, lingliOpen)
        if (lingliOpen) {
            // Toggling fast mode refreshes the gift count for non-VIP users and redraws the lingli
            // cost card.
            switcherMusicFast.setOnCheckedChangeListener { _, _ ->
                updateGiftCountVisibility()
                showLingliCountView()
            }
            updateGiftCountVisibility()
        }
        // some models only run in fast mode: lock the switch on
        val focusFast = viewModel.isFocusFast(fromData.fromModelId)
        // Forcing the switch on goes through its listener, which updates the gift count and cost
        // card as well.
        if (focusFast) {
            switcherMusicFast.isChecked = true
        }
        ViewUtils.visibleOrGone(maskSwitcherMusicFast, focusFast)
        // The mask consumes taps, so a locked switch cannot be turned off; a tap says why.
        ViewUtils.onClick(maskSwitcherMusicFast, focusFatsHandler)
        showGiftCountView()
        showLingliCountView()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The loads below finish in callbacks: musicCfg and paramsConfig stay null until theirs
        // run, and parameter row visibility is set only once the params config arrives.
        viewModel.initUpload(requireContext())
        viewModel.loadMusicCfg { cfg: AIMusicCfgData ->
            musicCfg = cfg
        }
        viewModel.getCreateMusicParams { config: AIMusicCreateParamsConfigData ->
            paramsConfig = config
            updateParamsVisibility()
        }
        viewModel.initTaskConfig()

        // upload_open shows or hides all four audio upload entry points together; the voice tip
        // text is set in both modes.
        val uploadConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (uploadConfig != null) {
            containerUploadAudio?.let { ViewUtils.visibleOrGone(it, uploadConfig.music.upload_open) }
            tvMusicSimpleAddVoiceTip?.let { ViewUtils.visibleOrGone(it, uploadConfig.music.upload_open) }
            tvMusicSimpleAddVoiceTip?.text = uploadConfig.music.add_vocie_tip
            ivMusicSimpleAddVoiceTipArrow?.let { ViewUtils.visibleOrGone(it, uploadConfig.music.upload_open) }
            containerCustomMusicAddAudio?.let { ViewUtils.visibleOrGone(it, uploadConfig.music.upload_open) }
            tvCustomAddVoiceTip?.text = uploadConfig.music.add_vocie_tip
        }

        // Both style cards start with random buttons drawn from the stored "music_cfg".
        simpleStyle()

        custumStyle()

        val musicConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (musicConfig != null) {
            // An empty configured use_tip falls back to the built-in warning text.
            val useTip = musicConfig.music.use_tip
            tvMusicTip.text = if (useTip.isEmpty()) {
                "*输入内容中不可出现任何国内外艺术家和歌手名字， 例：周杰伦，Taylor Swift 等"
            } else {
                useTip
            }
            etCustomMusicLyricInput.hint = musicConfig.music.custom_lyric_input_hint
            lyricInputHint = musicConfig.music.custom_lyric_input_hint
            autoLyricHint = musicConfig.music.custom_lyric_auto_input_hint
            extendAutoLyricHint = musicConfig.music.custom_lyric_extend_auto_input_hint
            extendLyricHint = musicConfig.music.custom_lyric_extend_input_hint
            etCustomMusicStyleInput.hint = musicConfig.music.custom_style_input_hint
            etCustomMusicNameInput.hint = musicConfig.music.custom_name_input_hint
            // The default version name is matched against the version list to find its key.
            // Example: if no entry's ver_name equals music_version_default, versionKey becomes
            // "chirp-v4" and contentType "user_chirp-v4". If the config is missing, both stay
            // empty.
            versionName = musicConfig.music.music_version_default
            tvMusicSimpleVersion.text = versionName
            tvMusicCustomVersion.text = versionName
            val defaultVersion = musicConfig.music.music_version_config_list.firstOrNull { version ->
                version.ver_name == musicConfig.music.music_version_default
            }
            versionKey = defaultVersion?.ver_key ?: "chirp-v4"
            contentType = "user_$versionKey"
        }

        val simpleConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val simpleDescInputNum = simpleConfig?.music?.simple_desc_input_num ?: 200
        // A missing or non-positive limit falls back to 200; for example a configured 0 gives 200.
        val simpleDescMax = if (simpleDescInputNum > 0) simpleDescInputNum else 200
        simpleDescWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Deleting inside afterTextChanged runs the watcher once more with text at the
                // limit, where nothing more is cut. Example: a paste reaching 230 characters
                // against 200 deletes 200..230 and then settles.
                if (s != null && s.length > simpleDescMax) {
                    s.delete(simpleDescMax, s.length)
                }
                updateFullCardState()
                showLingliCountView(true)
            }
        }
        etSimpleInput?.addTextChangedListener(simpleDescWatcher)

        // Sets lyricInputNum for write mode before the lyric watcher exists, so the first counter
        // shows the write-mode limit.
        updateLyricInputNum(false)
        lyricWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > lyricInputNum) {
                    s.delete(lyricInputNum, s.length)
                }
                // Counter shows current length over the limit, for example "12/1000"; a null
                // Editable counts as 0.
                tvCustomMusicLyricInputNum?.text = "${s?.length ?: 0}/$lyricInputNum"
                updateFullCardState()
                showLingliCountView(true)
            }
        }
        etCustomMusicLyricInput?.addTextChangedListener(lyricWatcher)

        val styleConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val styleInputNum = styleConfig?.music?.custom_style_input_num ?: 120
        // Same fallback rule as the description limit, with 120 as default.
        val styleMax = if (styleInputNum > 0) styleInputNum else 120
        tvCustomMusicStyleInputNum.text = if (etCustomMusicStyleInput.text.isNotEmpty()) {
            "${etCustomMusicStyleInput.text.length}/$styleMax"
        } else {
            "0/$styleMax"
        }
        styleWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > styleMax) {
                    s.delete(styleMax, s.length)
                }
                tvCustomMusicStyleInputNum?.text = "${s?.length ?: 0}/$styleMax"
                updateFullCardState()
                showLingliCountView(true)
            }
        }
        etCustomMusicStyleInput?.addTextChangedListener(styleWatcher)

        val nameConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val nameInputNum = nameConfig?.music?.custom_name_input_num ?: 50
        // Same fallback rule, with 50 as default for the title.
        val nameMax = if (nameInputNum > 0) nameInputNum else 50
        tvCustomMusicNameInputNum.text = if (etCustomMusicNameInput.text.isNotEmpty()) {
            "${etCustomMusicNameInput.text.length}/$nameMax"
        } else {
            "0/$nameMax"
        }
        nameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > nameMax) {
                    s.delete(nameMax, s.length)
                }
                tvCustomMusicNameInputNum?.text = "${s?.length ?: 0}/$nameMax"
                updateFullCardState()
                showLingliCountView(true)
            }
        }
        etCustomMusicNameInput?.addTextChangedListener(nameWatcher)

        // Hiding the upload panel also lifts submitCreate's in-progress check, which only tests
        // whether this panel is visible.
        ivRemixMusicUploadAudioRemove?.let {
            ViewUtils.onClick(it) {
                ViewUtils.gone(containerCustomMusicUploadAudio)
            }
        }
        ivAIMusicCreateClose?.let {
            ViewUtils.onClick(it) {
                requireActivity().finish()
            }
        }
        ivRandomTip?.let {
            ViewUtils.onClick(it) {
                // Copies the rotating guide tip currently shown as hint into the box, which also
                // runs the description watcher.
                etSimpleInput.setText(etSimpleInput.hint)
            }
        }
        // a tap on the blank part of the form closes the keyboard
        containerSimpleContent?.let { ViewUtils.onClick(it, SimpleContentHideKeyboardClick) }
        containerCustomContent?.let { ViewUtils.onClick(it, CustomContentHideKeyboardClick) }
        containerUploadAudio?.let {
            ViewUtils.onClick(it) {
                showAddVoiceDialog()
            }
        }
        containerAddLyric?.let {
            ViewUtils.onClick(it) {
                switchMode(true)
            }
        }
        tvSimpleTitle?.let {
            ViewUtils.onClick(it) {
                switchMode(false)
            }
        }
        tvCustomTitle?.let {
            ViewUtils.onClick(it) {
                switchMode(true)
            }
        }
        // The button only dims when the form is incomplete; submitCreate still runs on tap and
        // does its own checks.
        containerMusicCreate?.let {
            ViewUtils.onClick(it) {
                submitCreate()
            }
        }
        containerCustomMusicAddAudio?.let {
            ViewUtils.onClick(it) {
                showUploadVoiceDialog()
            }
        }
        tvCustomWriteLyric?.let {
            ViewUtils.onClick(it) {
                setAutoLyric(false)
            }
        }
        tvCustomAutoLyric?.let {
            ViewUtils.onClick(it) {
                setAutoLyric(true)
            }
        }
        ivCustomMusicLyricClear?.let {
            ViewUtils.onClick(it) {
                etCustomMusicLyricInput.setText("")
            }
        }
        // LyricInputToggleListener handles the lyric controls, then the create button state is
        // re-evaluated for pure music.
        switcherPureMusicCustom.setOnCheckedChangeListener { button, checked ->
            LyricInputToggleListener(this).onCheckedChanged(button, checked)
            updateFullCardState()
        }
        // AI lyric: pick a music card (CreateArticleActivity, configFrom 1); its prompt comes back on
        // "receiver_ai_music_ai_lyric" and streams the lyric in
        tvCustomLyricAICreate?.let { ViewUtils.onClick(it, LyricAICreateClick(this)) }
        tvCustomStyleRoom?.let {
            ViewUtils.onClick(it) {
                showAIMusicStyleDialog()
            }
        }
        ivCustomStyleClear?.let {
            ViewUtils.onClick(it) {
                etCustomMusicStyleInput.setText("")
            }
        }
        // AI title: streamed from the lyric typed so far
        tvCustomMusicNameAICreate?.let { ViewUtils.onClick(it, MusicNameAICreateClick(this)) }
        // Both version rows open the same popup, anchored below the tapped row.
        ViewUtils.onClick(containerMusicCustomVersion) {
            showVersionPopup(it)
        }
        ViewUtils.onClick(containerMusicSimpleVersion) {
            showVersionPopup(it)
        }

        // The first tip is shown at once and starts the two-second rotation in setSimpleHint; an
        // empty list leaves the configured hint.
        viewModel.loadGuideTip { tipData: PromptTipData ->
            val tips = tipData.list
            tipList = tips
            if (tips.isNotEmpty()) {
                tipIndex = 0
                setSimpleHint(tips[0].content)
            }
        }
    }

    /**
     * Chooses the limit by lyric mode: custom_lyric_auto_input_num (default 100) or
     * custom_lyric_input_num (default 1000). Any non-positive value falls back to 1000, even in
     * auto mode, so a configured 0 for auto gives 1000, not 100. Only the counter is refreshed
     * here; text over the new limit is cut the next time the lyric watcher runs, as it does when
     * setAutoLyric sets the box text.
     */
    private fun updateLyricInputNum(auto: Boolean) {
        val inputNum = if (auto) {
            val configData = AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            configData?.music?.custom_lyric_auto_input_num ?: 100
        } else {
            val configData = AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            configData?.music?.custom_lyric_input_num ?: 1000
        }
        lyricInputNum = if (inputNum > 0) inputNum else 1000

        tvCustomMusicLyricInputNum.text = if (etCustomMusicLyricInput.text.isNotEmpty()) {
            "${etCustomMusicLyricInput.text.length}/$lyricInputNum"
        } else {
            "0/$lyricInputNum"
        }
    }

    private fun showRecordAfterDialog(playUrl: String) {
        val builder = AIMusicTextCallbackHolder(requireContext())
        // the choice (cover / extend / same) opens the remix page on the audio, which uploads it
        builder.textCallback = RecordAfterRemixChoice(RecordAfterTarget(this, playUrl))
        AIMusicRecordAfterDialog(builder).show()
    }

    /**
     * Rebuilding draws a new random button set and replaces the card listener.
     */
    private fun simpleStyle() {
        val buttonsData = randomStyleButtons()
        val styleSingleCard = cardMusicSimpleStyleSingle
        styleSingleCard.setListener(object : AIMusicCreateStyleSingleCallback {
            override fun onButtonClick(data: ButtonData) {
                val buttonName = data.button_name
                // A button whose name contains the refresh label redraws the card instead of being
                // added.
                if (buttonName.contains("刷新")) {
                    simpleStyle()
                } else {
                    // Styles are joined with a full-width comma: "A" then "B" gives "A，B". The
                    // cursor moves to the end, and the description watcher trims to its limit.
                    val styleText = if (etSimpleInput.text.isEmpty()) {
                        data.button_name
                    } else {
                        etSimpleInput.text.toString() + "，" + data.button_name
                    }
                    etSimpleInput.setText(styleText)
                    etSimpleInput.setSelection(etSimpleInput.text.length)
                }
            }

            override fun onRefresh() {
                simpleStyle()
            }
        })
        styleSingleCard.bindData(buttonsData)
    }

    internal fun showUploadRecordDialog() {
        // Preconditions may return null, in which case no dismiss handler is attached; a returned
        // dialog stops recording when dismissed.
        val dialog = Preconditions.showUploadRecordDialog(requireContext(), viewModel) {
            it.recordPlayCallback = { record ->
                showRecordPlayDialog(record.playUrl, record.playTime)
            }
            // the take starts through the permission check
            it.dismissCallback = UploadRecordRetryCallback(this)
        }
        uploadRecordDialog = dialog
        if (dialog != null) {
            // Stops recording through the stored field, so it acts on the dialog saved just above.
            ViewUtils.onDismiss(dialog) {
                uploadRecordDialog?.stopRecording()
            }
        }
    }

    private fun setFastSwitch(checked: Boolean) {
        switcherMusicFast?.isChecked = checked
        // Persists the choice under "fast_music" in stable storage.
        AppContext.storageManager().stableStorage().putBoolean("fast_music", checked)
    }

    /**
     * Each call shows the hint and schedules the next call two seconds later on the input view.
     * Example with three tips: index 0, 1, 2, 0. The runnable checks the list again before moving
     * on.
     */
    internal fun setSimpleHint(hint: String) {
        etSimpleInput?.hint = hint
        if (tipList.isNotEmpty()) {
            // rotate through the guide tips
            etSimpleInput?.postDelayed({
                if (tipList.isNotEmpty()) {
                    tipIndex = (tipIndex + 1) % tipList.size
                    setSimpleHint(tipList[tipIndex].content)
                }
            }, 2000L)
        }
    }

    private fun updateFullCardState() {
        // Simple mode needs only a description. Custom mode needs a name plus, for pure music, a
        // style; for AI lyrics, the lyric box; otherwise a lyric or a style. && binds tighter than
        // ||, so the last rule reads name missing, or both lyric and style missing. Example: name
        // and style set, lyric empty, write mode: false || (true && false) is false, so the button
        // is enabled.
        if (mode == "simple") {
            containerMusicCreate?.alpha = if (etSimpleInput.text.length > 0) 1.0f else 0.5f
        } else {
            val lyricEmpty = etCustomMusicLyricInput.text.length <= 0
            val styleEmpty = etCustomMusicStyleInput.text.length <= 0
            val nameEmpty = etCustomMusicNameInput.text.length <= 0
            val enable = if (switcherPureMusicCustom.isChecked) {
                !(nameEmpty || styleEmpty)
            } else if (isAutoLyric) {
                !(nameEmpty || lyricEmpty)
            } else {
                !(nameEmpty || lyricEmpty && styleEmpty)
            }
            containerMusicCreate?.alpha = if (enable) 1.0f else 0.5f
        }
    }

    /**
     * Types 0 and 1 fill the lyric box and hide the random label. Type 2 fills the name box, and
     * any other type fills the lyric box. Partial text passes through AndroidUiUtils.processText, while the final text is
     * set as given.
     */
    private fun fillLyricInput(randomType: Int, content: String, isFinish: Boolean = false) {
        var text: CharSequence = content
        if (randomType != 0 && randomType != 1) {
            if (randomType != 2) {
                etCustomMusicLyricInput?.let {
                    if (!isFinish) {
                        text = AndroidUiUtils.processText(content, requireContext())
                    }
                    it.setText(text)
                }
            } else {
                etCustomMusicNameInput?.let {
                    if (!isFinish) {
                        text = AndroidUiUtils.processText(content, requireContext())
                    }
                    it.setText(text)
                }
            }
        } else {
            etCustomMusicLyricInput?.let {
                if (!isFinish) {
                    text = AndroidUiUtils.processText(content, requireContext())
                }
                it.setText(text)
            }
            tvCustomMusicLyricRandom?.let { ViewUtils.gone(it) }
        }
    }

    /**
     * Does nothing until musicCfg has loaded. Confirming applies the selection, then dismisses,
     * and any dismissal re-evaluates the create button.
     */
    internal fun showAIMusicStyleDialog() {
        if (musicCfg != null) {
            val dialog = Preconditions.showMusicStyleDialog(requireContext(), musicCfg!!, this) { params: AIMusicConfigParams ->
                params.onConfirm = {
                    ApplyStyleSelectionAction(this).invoke()
                    styleDialog?.dismiss()
                }
            }
            styleDialog = dialog
            ViewUtils.onDismiss(dialog) {
                updateFullCardState()
            }
        }
    }

    /**
     * Confirm opens the file picker and cancel starts the recording path through the permission
     * check.
     */
    internal fun showAddVoiceDialog() {
        val builder = AIMusicDialogCallbacks(requireContext())
        builder.confirmCallback = {
            openFilePicker()
        }
        builder.cancelCallback = {
            checkFirstRecordVoicePermission()
        }
        AIMusicAddVoiceDialog(builder).show()
    }

    /**
     * Falls back to a single space when the frame has no content under qa_result. The final text
     * goes in without processText, and the busy flag is cleared.
     */
    private fun streamFinish(data: MsgStreamData, randomType: Int) {
        val content = data.qa_result?.a?.content ?: " "
        fillLyricInput(randomType, content, true)
        isTaskRunning = false
    }

    internal fun openMusicCard() {
        if (isTaskRunning) {
            ToastUtils2.show("有任务正在进行中")
        } else {
            // Nothing opens until musicCfg has loaded with a music card.
            val musicCard = musicCfg?.music_card
            if (musicCard != null) {
                mainNavigator.openMyArticle(CardData(musicCard.ty, musicCard.title), 1)
            }
        }
    }

    /**
     * Types one chunk at 30 ms per character while holding streamMutex; a 5-character chunk takes
     * about 150 ms. streamText restarts from this chunk's own characters, so the box shows the
     * chunk's prefix plus streamSuffix. When typing ends, a cached final frame ends the stream
     * through streamFinish.
     */
    private fun showLocalStream(content: String, randomType: Int) {
        var index = 0
        lifecycleScope.launch(Dispatchers.Main) {
            streamMutex.withLock {
                streamChunks.add(content)
                // type the received text out character by character
                while (index < content.length) {
                    index++
                    streamText = content.substring(0, index)
                    fillLyricInput(randomType, streamText + streamSuffix)
                    delay(30L)
                }
                val result = streamResult
                if (isStreamFinish && result != null) {
                    streamFinish(result, randomType)
                }
            }
        }
    }

    internal fun updateParamsVisibility() {
        val card = cardCreateParams
        if (card != null) {
            // The three parameter rows are hidden for "chirp-v4" and shown for any other key;
            // updateAudioWeightVisibility may then hide the audio-weight row again.
            val isShow = versionKey != "chirp-v4"
            ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container1), isShow)
            ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container2), isShow)
            ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container3), isShow)
        }
    }

    /**
     * Playback completion opens the remix choice for this recording, and a playback error returns
     * to the record dialog. Dismissal pauses playback.
     */
    private fun showRecordPlayDialog(playUrl: String, recordTime: String) {
        val builder = AIMusicRecordPlayParams(requireContext(), playUrl, recordTime)
        builder.onComplete = {
            showRecordAfterDialog(playUrl)
        }
        builder.onError = {
            showUploadRecordDialog()
        }
        val dialog = AIMusicRecordPlayDialog(builder)
        dialog.show()
        recordPlayDialog = dialog
        ViewUtils.onDismiss(dialog) {
            recordPlayDialog?.pause()
        }
    }

    /**
     * A new popup is built each time none is showing, from the stored version list; the arrow is
     * rotated while the popup is open.
     */
    internal fun showVersionPopup(anchor: View) {
        val popup = versionPopup
        if (popup == null || !popup.isShowing) {
            ivMusicSimpleVersionArrow.rotation = 180.0f
            val config = AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            val versionList = config?.music?.music_version_config_list ?: emptyList()
            versionPopup = AIMusicVersionPopup(requireContext(), versionList).also {
                it.setOnVersionClickListener(object : AIMusicVersionPopup.VersionClickListener {
                // A selection updates the key used for mv and for the next contentType, both
                // version labels, the parameter rows, the audio-weight row and the cost card.
                override fun onVersionSelected(version: MusicVersionConfigData) {
                    versionName = version.ver_name
                    versionKey = version.ver_key
                    tvMusicSimpleVersion.text = version.ver_name
                    tvMusicCustomVersion.text = version.ver_name
                    updateParamsVisibility()
                    updateAudioWeightVisibility()
                    showLingliCountView()
                }
                })
            }
            versionPopup?.showBelowAnchor(anchor)
            versionPopup?.setOnDismissListener {
                ivMusicSimpleVersionArrow.rotation = 0f
            }
        }
    }

    private fun streamErrorDataHandle(data: MessageData, modelId: Int) {
        // Code 0 returns at once and leaves the busy flag as it is.
        if (data.errorCode == 0) {
            return
        }
        when (data.errorCode) {
            // The buy-VIP prompt clears the busy flag only when its callback runs, while the other
            // non-zero branches clear it at once.
            2011, 10042 -> {
                buyVipDialog = Preconditions.showBuyVipTipDialog(requireActivity()) {
                    isTaskRunning = false
                }
            }

            2017 -> {
                val config = AppContext.storageManager().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                if (config != null) {
                    // Looks up the model by modelId for the lingli agent key; a missing config
                    // skips the agent page but still clears the busy flag.
                    val model = config.models.music.firstOrNull { it.modelId == modelId }
                    val modelKey = model?.modelKey ?: ""
                    val lingliData = AgentLingliData()
                    lingliData.url = config.profile.buyLingilUrl
                    lingliData.action = false
                    lingliData.key = modelKey
                    lingliData.contentType = contentType
                    lingliData.warn = false
                    mainNavigator.openAgent(AgentData(7, null, lingliData))
                }
                isTaskRunning = false
            }

            10033 -> {
                // With lingli open, the task-limit dialog offers a purchase and is kept for back
                // handling; otherwise a plain notice is shown.
                if (LingliRuleUtils.isLingliOpen()) {
                    Preconditions.showTaskLimitBuyDialog(requireContext(), viewModel.taskLimitContent) { dialog: BaseDialog ->
                        taskLimitDialog = dialog
                    }
                } else {
                    Preconditions.showTaskLimitDialog(requireContext(), viewModel.taskLimitContent) { }
                }
                isTaskRunning = false
            }

            20000, 20001 -> {
                // Defers to the network library's login-expired handling.
                NetLibary.getInstance().apiHandler.isLoginExpired()
                isTaskRunning = false
            }

            2013, 2014, 2015 -> {
                // The server message is shown when present, otherwise a send-failure text.
                if (data.errorMsg.length > 0) {
                    ToastUtils2.show(data.errorMsg)
                } else {
                    ToastUtils2.show("发送失败")
                }
                isTaskRunning = false
            }

            else -> {
                if (data.errorMsg.length > 0) {
                    ToastUtils2.show(data.errorMsg)
                } else {
                    ToastUtils2.show("生成失败")
                }
                isTaskRunning = false
            }
        }
    }

    private fun checkFirstRecordVoicePermission() {
        // With the record permission granted, the record dialog opens; otherwise a confirm dialog
        // configured by RecordPermissionDialogConfig is shown.
        if (viewModel.isOpenRecodePermission(requireContext())) {
            showUploadRecordDialog()
        } else {
            showConfirmDialog(requireContext(), RecordPermissionDialogConfig(this))
        }
    }

    private fun isSupportedFormat(fileName: String): Boolean {
        if (fileName.isEmpty()) {
            return false
        }
        // Takes the text after the last dot and lowercases it; "voice.MP3" gives "mp3". A name
        // without a dot is tested whole. A missing config rejects every file.
        val extension = fileName.substringAfterLast(".")
        val config = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (config != null) {
            val uploadFormat = config.music.upload_format
            if (uploadFormat.contains(extension.lowercase(Locale.ROOT))) {
                return true
            }
        }
        return false
    }

    internal fun submitCreate() {
        // Stops when the login check fails; each validation failure shows its own toast and
        // returns before any request is built.
        if (!AppContext.loginChecker().checkLogin(true)) {
            return
        }
        if (mode == "simple") {
            val text = etSimpleInput.text
            if (text.isNullOrEmpty()) {
                ToastUtils2.show("请填写描述")
                return
            }
        }
        if (mode == "custom") {
            // Auto-lyric mode needs the lyric box unless pure music is on. Pure music needs a
            // style. Otherwise a lyric or a style is enough. A title is required in every custom
            // case.
            if (isAutoLyric) {
                if (etCustomMusicLyricInput.text.isNullOrEmpty() && !switcherPureMusicCustom.isChecked) {
                    ToastUtils2.show("请填写歌词")
                    return
                }
            } else if (switcherPureMusicCustom.isChecked) {
                if (etCustomMusicStyleInput.text.isNullOrEmpty()) {
                    ToastUtils2.show("请填写风格")
                    return
                }
            } else if (etCustomMusicLyricInput.text.isNullOrEmpty() && etCustomMusicStyleInput.text.isNullOrEmpty()) {
                ToastUtils2.show("请填写歌词或者风格")
                return
            }
            if (etCustomMusicNameInput.text.isNullOrEmpty()) {
                ToastUtils2.show("请填写歌名")
                return
            }
            // An extend remix with a visible music info card needs a valid extension time.
            if (ViewUtils.isVisible(cardMusicInfo)
                && remixType == "AI_MUSIC_REMIX_EXTENT"
                && !cardMusicInfo.isTimeValid()
            ) {
                ToastUtils2.show("请正确调整加长时间")
                return
            }
            // A visible upload panel means the audio is still uploading or processing, so creation
            // waits.
            if (ViewUtils.isVisible(containerCustomMusicUploadAudio)) {
                ToastUtils2.show("正在处理中...")
                return
            }
        }

        val params = AIMusicCreateParamsData()
        params.mv = versionKey
        params.fast_model = switcherMusicFast.isChecked
        params.mode = mode
        // Each mode has its own pure-music switch.
        val pureMusicSwitch = if (mode == "simple") switcherPureMusic else switcherPureMusicCustom
        params.make_instrumental = pureMusicSwitch.isChecked
        if (mode == "custom") {
            params.title = etCustomMusicNameInput.text.toString()
            // AI-lyric mode sends the box as a description for the server to write lyrics from.
            if (isAutoLyric) {
                params.desc = etCustomMusicLyricInput.text.toString()
            } else {
                params.lyric = etCustomMusicLyricInput.text.toString()
            }
            params.auto_lyric = isAutoLyric
            var style = etCustomMusicStyleInput.text.toString()
            val styleMap = PromptCacheStore.getPersistentPrompts()
            // styles picked from the style room are sent by their key
            if (PromptCacheStore.getPersistentPrompts().isNotEmpty()) {
                val parts = style.split("，")
                style = ""
                for (part in parts) {
                    if (styleMap.containsValue(part)) {
                        for ((key, value) in styleMap) {
                            if (value == part) {
                                style = if (style.isEmpty()) style + key else style + "，" + key
                            }
                        }
                    } else {
                        style = if (style.isEmpty()) style + part else style + "，" + part
                    }
                }
            }
            params.style = style
            // The typed style text is sent as well, next to the key-mapped style.
            params.style_original = etCustomMusicStyleInput.text.toString()
        } else {
            params.desc = etSimpleInput.text.toString()
        }
        // base_music_id goes out only with a visible music info card and a remix other than same;
        // continue_at is added only for extend.
        if (ViewUtils.isVisible(cardMusicInfo) && remixType != "AI_MUSIC_REMIX_SAME") {
            params.base_music_id = baseMusicId
            if (remixType == "AI_MUSIC_REMIX_EXTENT") {
                params.continue_at = cardMusicInfo.getTimeSeconds()
            }
        }
        params.negative_tags = cardCreateParams?.findViewById<EditText>(R.id.etStyleNo)?.text?.toString() ?: ""

        val metaData = AIMusicCreateParamsMetaData()
        val sliders = AIMusicCreateParamsControlSlidersData()
        val selectParams = cardCreateParams.getParams2()
        val keys = selectParams.keys.toList()
        // Sliders are filled only when the params card returns keys and the version is not
        // "chirp-v4". Each value comes from the card, then from the config default, then 0.5.
        // control_sliders is attached in every case, filled or not.
        if (keys.isNotEmpty() && versionKey != "chirp-v4") {
            val audioWeight = selectParams["audio_weight"]
                ?: paramsConfig?.params?.firstOrNull { it.param_key == "audio_weight" }?.default_param_value
            sliders.audio_weight = audioWeight ?: 0.5f
            val styleWeight = selectParams["style_weight"]
                ?: paramsConfig?.params?.firstOrNull { it.param_key == "style_weight" }?.default_param_value
            sliders.style_weight = styleWeight ?: 0.5f
            val weirdness = selectParams["weirdness_constraint"]
                ?: paramsConfig?.params?.firstOrNull { it.param_key == "weirdness_constraint" }?.default_param_value
            sliders.weirdness_constraint = weirdness ?: 0.5f
            metaData.can_control_sliders = keys
        }
        metaData.control_sliders = sliders
        params.metadata = metaData
        // Only the cover remix uses the cover endpoint; plain creates and extends go to
        // createMusic.
        if (remixType == "AI_MUSIC_REMIX_COVER") {
            coverMusic(params)
        } else {
            createMusic(params)
        }
    }

    /**
     * Sets contentType before the request, so a lingli prompt for a failure prices the cover. On
     * success it starts the delayed follow-up and clears the cached prompts. Failures pass the
     * params in the cover slot, so a queue-full retry calls coverMusic again.
     */
    private fun coverMusic(paramsData: AIMusicCreateParamsData) {
        showLoading()
        contentType = "cover_$versionKey"
        viewModel.coverMusic(paramsData) { result: AIMusicCreateData ->
            dismissLoading()
            if (result.error.isEmpty()) {
                lifecycleScope.launch { coverMusicDelay(this@AIMusicCreateBaseFragment) }
                PromptCacheStore.clearPersistentPrompts()
                showGiftCountView()
            } else {
                handleCreateError(result.errorCode, result.error, null, null, paramsData)
            }
        }
    }

    /**
     * Starts from "user_" and switches to "extend_" when a base id is set or the remix is extend.
     * Example: key "chirp-v4" with a base id gives "extend_chirp-v4". Failures pass the params in
     * the create slot for retry.
     */
    private fun createMusic(paramsData: AIMusicCreateParamsData) {
        showLoading()
        contentType = "user_$versionKey"
        if (paramsData.base_music_id.isNotEmpty() || remixType == "AI_MUSIC_REMIX_EXTENT") {
            contentType = "extend_$versionKey"
        }
        viewModel.createMusic(paramsData) { result: AIMusicCreateData ->
            dismissLoading()
            if (result.error.isEmpty()) {
                lifecycleScope.launch { createMusicDelay(this@AIMusicCreateBaseFragment) }
                PromptCacheStore.clearPersistentPrompts()
                showGiftCountView()
            } else {
                handleCreateError(result.errorCode, result.error, null, paramsData)
            }
        }
    }

    /**
     * Prices failures under "full_song"; on success only the gift count is refreshed.
     */
    private fun fullMusic(paramsData: AIMusicFullParamsData) {
        showLoading()
        contentType = "full_song"
        viewModel.fullMusic(paramsData) { result: AIMusicCreateData ->
            dismissLoading()
            if (result.error.isEmpty()) {
                showGiftCountView()
            } else {
                handleCreateError(result.errorCode, result.error, fullParamsData = paramsData)
            }
        }
    }

    /**
     * Builds the single rule key from the version label text, not from versionKey. Example: label
     * "V4" with a non-empty baseMusicId gives ["extend_V4"], otherwise ["create_V4"].
     */
    private fun getRuleList(): MutableList<String> {
        val versionView = if (isCustomMode) tvMusicCustomVersion else tvMusicSimpleVersion
        val version = versionView.text.toString()
        return mutableListOf(if (baseMusicId.isNotEmpty()) "extend_$version" else "create_$version")
    }

    // picks random style buttons from two sub categories of a random style group
    private fun randomStyleButtons(): ButtonsListData {
        val buttonsData = ButtonsListData()
        // Returns an empty list when "music_cfg" is missing or has no style items. Any exception,
        // such as an out-of-range index, is logged and returns the buttons added before it.
        try {
            val cfg = AppContext.storageManager().stableStorage()
                .getEntity<AIMusicCfgData>("music_cfg", AIMusicCfgData::class.java)
            if (cfg != null && cfg.style_list.items.isNotEmpty()) {
                run {
                    val index = StringUtil.getNum(1, cfg.style_list.items.size - 1)
                    val styleItem = cfg.style_list.items[index]
                    styleItem.sub_categorys?.get(StringUtil.getNum(0, styleItem.sub_categorys.size - 1))
                        ?.styles?.forEach { styleBtn ->
                            buttonsData.list.add(ButtonData(button_name = styleBtn.cn))
                        }
                    styleItem.sub_categorys?.get(StringUtil.getNum(1, styleItem.sub_categorys.size - 1))
                        ?.styles?.forEach { styleBtn ->
                            buttonsData.list.add(ButtonData(button_name = styleBtn.cn))
                        }
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
        return buttonsData
    }

    private fun handleCreateError(
        errorCode: Int,
        errorMsg: String,
        fullParamsData: AIMusicFullParamsData? = null,
        createParamsData: AIMusicCreateParamsData? = null,
        coverParamsData: AIMusicCreateParamsData? = null
    ) {
        // Shared by create, cover, full-song and upload failures; at most one params argument is
        // set, and it decides what a queue-full retry resubmits.
        when (errorCode) {
            401 -> mainNavigator.openLogin()

            2011, 10042 -> {
                buyVipDialog = Preconditions.showBuyVipTipDialog(requireActivity()) {
                    isTaskRunning = false
                }
            }

            2017 -> {
                // Uses the first configured music model's key, or "suno" when the list is empty; a
                // missing config leaves both values empty.
                var modelKey = ""
                var buyLingliUrl = ""
                val config = AppContext.storageManager().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                if (config != null) {
                    modelKey = if (config.models.music.isEmpty()) "suno" else config.models.music[0].modelKey
                    buyLingliUrl = config.profile.buyLingilUrl
                }
                // The cost prompt describes the lingli the failing request (contentType) needs; its
                // buttons open the lingli shop, the plans and the VIP rights.
                showLoading()
                // Loads the lingli cost for contentType; the current policy flag picks the new or
                // old cost dialog. The old dialog shows the original and VIP sums.
                mainViewModel.getLingliDesc(modelKey, contentType) {
                    dismissLoading()
                    val cost = it.new_policy.change_num_result
                    lingliDialog = if (LingliRuleUtils.isNewPolicy()) {
                        Preconditions.createNewPolicyDialog(requireContext(), it.new_policy.name, TextHelper.getChangeNumSum(it),
                            TextHelper.isNewVip2(), DescribedTipConfigurator(this, buyLingliUrl, modelKey))
                    } else {
                        Preconditions.createOldPolicyDialog(requireContext(), it.new_policy.name, cost.original_change_num_sum,
                            cost.vip_change_num_sum, TipDescDialogConfigurator(this, buyLingliUrl, modelKey))
                    }
                }
            }

            10033 -> {
                // VIP users get a retry that resubmits whichever params is non-null, checked in
                // the order full, create, cover. uploadMusic passes none, so its retry does
                // nothing. Other users get the queue-full tip, kept for back handling.
                if (LingliRuleUtils.isVip()) {
                    Preconditions.showQueueFullRetryDialog(requireContext()) {
                        when {
                            fullParamsData != null -> fullMusic(fullParamsData)
                            createParamsData != null -> createMusic(createParamsData)
                            coverParamsData != null -> coverMusic(coverParamsData)
                        }
                    }
                    return
                }
                queueFullDialog = requireContext().showSecondaryTipDialog(QueueFullVipDialogSetup(this))
            }

            else -> ToastUtils2.show(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
        }
    }

    private fun openFilePicker() {
        // The picker opens only after LingliRuleUtils' login check passes.
        if (LingliRuleUtils.checkLogin(mainNavigator)) {
            mainViewModel.openFilePicker(requireActivity())
        }
    }

    internal fun sendMusicStream(data: AIMusicRandomParamsData) {
        // Refuses while another stream runs, and stops when the login check fails.
        if (isTaskRunning) {
            ToastUtils2.show("有任务正在进行中")
        } else if (AppContext.loginChecker().checkLogin(true)) {
            SoftKeyboardUtils.hideSoftInput(requireActivity())
            // All stream state is reset before the request, so chunks and a final frame left from
            // an earlier stream cannot finish this one.
            isTaskRunning = true
            streamText = ""
            isStreamFinish = false
            streamChunks.clear()
            streamResult = null
            updateLoadingState(data.streamType, true)
            isStreamDone = false
            // MusicStreamCallbackImpl receives the stream; the returned call is stored for
            // cancellation in onDestroyView.
            viewModel.sendMusicStream(data, MusicStreamCallbackImpl(this, data), { call: Call ->
                streamCall = call
            })
        }
    }

    /**
     * Same flow as simpleStyle on the custom style box; the appended text goes through the style
     * watcher and its limit.
     */
    private fun custumStyle() {
        val buttonsData = randomStyleButtons()
        val styleSingleCard = cardMusicCustomStyleSingle
        styleSingleCard.setListener(object : AIMusicCreateStyleSingleCallback {
            override fun onButtonClick(data: ButtonData) {
                val buttonName = data.button_name
                if (buttonName.contains("刷新")) {
                    custumStyle()
                } else {
                    val styleText = if (etCustomMusicStyleInput.text.isEmpty()) {
                        data.button_name
                    } else {
                        etCustomMusicStyleInput.text.toString() + "，" + data.button_name
                    }
                    etCustomMusicStyleInput.setText(styleText)
                    etCustomMusicStyleInput.setSelection(etCustomMusicStyleInput.text.length)
                }
            }

            override fun onRefresh() {
                custumStyle()
            }
        })
        styleSingleCard.bindData(buttonsData)
    }

    /**
     * For non-VIP users the gift count shows only while fast mode is off; for VIP users this
     * leaves it as it is.
     */
    private fun updateGiftCountVisibility() {
        if (!LingliRuleUtils.isVip()) {
            ViewUtils.visibleOrGone(containerMusicGiftCount, !switcherMusicFast.isChecked)
        }
    }

    /**
     * Finds the row whose title contains the audio-reference label, checking rows 3, 2, then 1,
     * and hides it for "chirp-v4", no remix, or a same-remix. If no title matches, nothing
     * changes.
     */
    fun updateAudioWeightVisibility() {
        val card = cardCreateParams
        if (card != null) {
            var isShow = true
            if (versionKey == "chirp-v4" || remixType.isEmpty() || remixType == "AI_MUSIC_REMIX_SAME") {
                isShow = false
            }
            if (card.findViewById<DashedUnderlineTextView>(R.id.tvTitle3).text.contains("音频参考度")) {
                ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container3), isShow)
            } else if (card.findViewById<DashedUnderlineTextView>(R.id.tvTitle2).text.contains("音频参考度")) {
                ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container2), isShow)
            } else if (card.findViewById<DashedUnderlineTextView>(R.id.tvTitle1).text.contains("音频参考度")) {
                ViewUtils.visibleOrGone(card.findViewById<ConstraintLayout>(R.id.container1), isShow)
            }
        }
    }

    /**
     * The dialog is built once and shown again on later taps; the third action only dismisses it.
     */
    fun showUploadVoiceDialog() {
        val dialog = uploadVoiceDialog
        if (dialog == null) {
            uploadVoiceDialog = Preconditions.showUploadVoiceDialog(requireContext()) {
                it.firstCallback = {
                    openFilePicker()
                }
                it.secondCallback = {
                    checkFirstRecordVoicePermission()
                }
                it.thirdCallback = {
                    uploadVoiceDialog?.dismiss()
                }
            }
        } else {
            dialog.show()
        }
    }

    /**
     * Swaps title styling and panel visibility, then sets mode and isCustomMode, which later
     * validation and pricing read.
     */
    fun switchMode(isCustom: Boolean) {
        isCustomMode = isCustom
        if (isCustom) {
            ViewUtils.setDrawableBottom(tvSimpleTitle, R.drawable.icon_line_bottom_transparent)
            tvSimpleTitle.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.font_f44_868686))
            ViewUtils.setDrawableBottom(tvCustomTitle, R.drawable.icon_line_bottom_black)
            tvCustomTitle.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.black))
        } else {
            ViewUtils.setDrawableBottom(tvSimpleTitle, R.drawable.icon_line_bottom_black)
            tvSimpleTitle.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.black))
            ViewUtils.setDrawableBottom(tvCustomTitle, R.drawable.icon_line_bottom_transparent)
            tvCustomTitle.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.font_f44_868686))
        }

        if (isCustom) {
            mode = "custom"
            ViewUtils.gone(containerSimpleContent)
            ViewUtils.gone(containerPureMusicSimple)
            ViewUtils.gone(cardMusicSimpleStyleSingle)
            ViewUtils.gone(containerMusicSimpleVersion)
            ViewUtils.visible(containerMusicCustomVersion)
            ViewUtils.visible(containerCustomContent)
        } else {
            mode = "simple"
            ViewUtils.visible(containerSimpleContent)
            ViewUtils.visible(containerPureMusicSimple)
            ViewUtils.visible(cardMusicSimpleStyleSingle)
            ViewUtils.visible(containerMusicSimpleVersion)
            ViewUtils.gone(containerMusicCustomVersion)
            ViewUtils.gone(containerCustomContent)
        }

        updateFullCardState()
    }

    /**
     * Extend remixes use their own hints in both lyric modes.
     */
    fun updateLyricHint(autoLyric: Boolean) {
        if (autoLyric) {
            etCustomMusicLyricInput.hint = if (remixType == "AI_MUSIC_REMIX_EXTENT") extendAutoLyricHint else autoLyricHint
        } else {
            etCustomMusicLyricInput.hint = if (remixType == "AI_MUSIC_REMIX_EXTENT") extendLyricHint else lyricInputHint
        }
    }

    fun uploadFile(fileUri: Uri) {
        // Shows the uploading panel and hides an earlier failure before the upload starts.
        if (AppContext.loginChecker().checkLogin(true)) {
            ViewUtils.visible(containerRemixMusicUploadAudioUploadIng)
            ViewUtils.gone(containerRemixMusicUploadAudioFail)
            viewModel.uploadFile(requireContext(), fileUri, UploadFileCallback(this, fileUri))
        }
    }

    // UploadFileCallback's steps on the main thread: the failure panel (retry uploads the same
    // uri again), or the stored file's URL handed to music/audioupload.
    suspend fun onUploadOssFailureTask(callback: UploadFileCallback, errorMsg: String) =
        coroutineScope { uploadImgOnFailure(callback, errorMsg) }

    suspend fun onUploadOssSuccessTask(callback: UploadFileCallback, data: UploadCallbackData) =
        coroutineScope { uploadImgOnSuccess(callback, data) }

    /**
     * Switches the panel to processing and prices failures under "upload". On error it passes no
     * params to handleCreateError, shows the failure text and binds retry to the same params.
     */
    fun uploadMusic(paramsData: AIMusicUploadParamsData) {
        uploadParams = paramsData
        ViewUtils.gone(containerRemixMusicUploadAudioUploadIng)
        ViewUtils.gone(containerRemixMusicUploadAudioFail)
        ViewUtils.visible(containerRemixMusicUploadAudioProcessIng)
        contentType = "upload"
        viewModel.uploadMusic(paramsData) { result: AIMusicCreateData ->
            dismissLoading()
            if (result.error.isNotEmpty()) {
                handleCreateError(result.errorCode, result.error)
                ViewUtils.visible(containerRemixMusicUploadAudioFail)
                tvRemixMusicUploadAudioFailContent.text = "失败：" + result.error
                ViewUtils.onClick(tvRemixMusicUploadAudioReTry) {
                    uploadMusic(paramsData)
                }
            }
        }
    }

    /**
     * The property isAutoLyric already has a JVM setter named setAutoLyric, so this function takes
     * a different JVM name to avoid a signature clash.
     */
    @JvmName("switchAutoLyric")
    fun setAutoLyric(auto: Boolean) {
        // A no-op when the mode is unchanged, so the saved texts are not overwritten with each
        // other.
        if (isAutoLyric == auto) {
            return
        }
        isAutoLyric = auto
        updateLyricInputNum(auto)
        // each lyric mode keeps its own text
        if (auto) {
            // Example: write text "abc" and empty auto text; switching to auto saves "abc" and
            // shows an empty box, and switching back restores "abc". setText runs the lyric
            // watcher, which cuts text to the new limit.
            writeLyricText = etCustomMusicLyricInput.text.toString()
            etCustomMusicLyricInput.setText(autoLyricText)
            etCustomMusicLyricInput.hint = if (remixType == "AI_MUSIC_REMIX_EXTENT") extendAutoLyricHint else autoLyricHint
            tvCustomWriteLyric.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            tvCustomAutoLyric.setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
            val aiCreateView: View = tvCustomLyricAICreate
            // In auto mode the AI lyric button keeps its space when pure music is off and
            // collapses when it is on.
            if (!switcherPureMusicCustom.isChecked) {
                aiCreateView.visibility = View.INVISIBLE
            } else {
                aiCreateView.visibility = View.GONE
            }
        } else {
            autoLyricText = etCustomMusicLyricInput.text.toString()
            etCustomMusicLyricInput.setText(writeLyricText)
            etCustomMusicLyricInput.hint = if (remixType == "AI_MUSIC_REMIX_EXTENT") extendLyricHint else lyricInputHint
            tvCustomWriteLyric.setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
            tvCustomAutoLyric.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            // In write mode the AI lyric button shows only when pure music is off.
            ViewUtils.visibleOrGone(tvCustomLyricAICreate, !switcherPureMusicCustom.isChecked)
        }
    }

    fun startUploadRecord() {
        // Starts recording on the current record dialog only if the permission is still granted.
        if (viewModel.isOpenRecodePermission(requireContext())) {
            uploadRecordDialog?.startRecording()
        } else {
            ToastUtils2.show("请打开录音权限")
        }
    }

    /**
     * The base class only hides the gift count for VIP users; subclasses can override it.
     */
    protected open fun showGiftCountView() {
        if (LingliRuleUtils.isVip()) {
            ViewUtils.gone(tvMusicGiftCount)
        }
    }

    /**
     * Only the text color differs between the two states; the background is the same.
     */
    fun setNameHighlight(isHighlight: Boolean) {
        if (isHighlight) {
            tvCustomMusicNameAICreate?.let { view ->
                view.setTextColor(AndroidUiUtils.getColorCompat(view, R.color.font_f17))
                view.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            }
        } else {
            tvCustomMusicNameAICreate?.let { view ->
                view.setTextColor(AndroidUiUtils.getColorCompat(view, R.color.line_l8))
                view.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            }
        }
    }

    fun showLingliCountView(isJudgeNoShow: Boolean = false) {
        // The cost card needs the fast switch on and at least one filled input of the current
        // mode; otherwise it is hidden.
        val hasInput = switcherMusicFast.isChecked
                && (!isCustomMode && etSimpleInput.text.length > 0
                || isCustomMode && (etCustomMusicStyleInput.text.length > 0
                || etCustomMusicLyricInput.text.length > 0
                || etCustomMusicNameInput.text.length > 0))
        if (hasInput) {
            // Watchers pass true, so typing does not redraw a card that is already visible.
            if (isJudgeNoShow) {
                if (!ViewUtils.isVisible(cardMusicLingliRuleCount)) {
                    LingliRuleUtils.showLingliRule(cardMusicLingliRuleCount, "音乐模型", getRuleList(), mainNavigator)
                }
            } else {
                LingliRuleUtils.showLingliRule(cardMusicLingliRuleCount, "音乐模型", getRuleList(), mainNavigator)
            }
        } else {
            ViewUtils.gone(cardMusicLingliRuleCount)
        }

        // The balance label follows the same input rule and also needs lingli open. Its click
        // handler is rebound on every call.
        ViewUtils.visibleOrGone(tvMusicLingli, hasInput && LingliRuleUtils.isLingliOpen())
        tvMusicLingli.text = AppContext.appDataSource().user().integral.balance.toString()
        ViewUtils.visibleOrGone(containerMusicFast, LingliRuleUtils.isLingliOpen())
        ViewUtils.onClick(tvMusicLingli) {
            LingliRuleUtils.showLingliRule(cardMusicLingliRuleCount, "音乐模型", getRuleList(), mainNavigator)
        }
    }

    /**
     * Types 0 and 1 use the lyric box and type 2 the name box, while other types change nothing
     * here. Showing the loader replaces the box text with a single space, and that change also
     * reaches the box's watcher.
     */
    // The stream state as MusicStreamCallbackImpl and showLocalStream (ShowLocalStream.kt) use it:
    // the lines arrive in streamList, the first one starts the typing, the cached final frame
    // (streamData) finishes it.
    var isStreamDone = false

    /**
     * Setting a non-null frame marks the stream finished, and null resets it; showLocalStream
     * reads both after typing a chunk.
     */
    var streamData: MsgStreamData?
        get() = streamResult
        set(value) {
            streamResult = value
            isStreamFinish = value != null
        }

    /**
     * Exposes the same list instance that sendMusicStream clears.
     */
    val streamList: MutableList<String>
        get() = streamChunks

    val separator: String
        get() = streamSuffix

    fun isBusy(): Boolean = isTaskRunning

    fun resetBusy() {
        isTaskRunning = false
    }

    fun handleStreamError(data: MessageData, modelId: Int) = streamErrorDataHandle(data, modelId)

    fun onStreamFinished(data: MsgStreamData, randomType: Int) = streamFinish(data, randomType)

    fun updateStreamView(randomType: Int, content: String) = fillLyricInput(randomType, content)

    /**
     * Starts typing a received chunk from a main-thread coroutine tied to the fragment's
     * lifecycle.
     */
    fun launchLocalStream(content: String, randomType: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            showLocalStream(content, Ref.IntRef(), randomType)
        }
    }

    /**
     * Types other than 0 to 2 do nothing. Hiding restores the lyric cursor, while for type 2 it
     * only hides the loading image.
     */
    fun updateLoadingState(randomType: Int, isShow: Boolean) {
        if (randomType != 0 && randomType != 1) {
            if (randomType == 2) {
                if (isShow) {
                    etCustomMusicNameInput.setText(" ")
                    ViewUtils.visible(ivLoadingPointNameInput)
                    AndroidUiUtils.glideWith(requireContext()).asGif()
                        .load(R.drawable.gif_ai_chat_loading)
                        .into(ivLoadingPointNameInput)
                } else {
                    ViewUtils.gone(ivLoadingPointNameInput)
                }
            }
        } else if (isShow) {
            etCustomMusicLyricInput.setText(" ")
            etCustomMusicLyricInput.isCursorVisible = false
            ViewUtils.visible(ivLoadingPointLyricInput)
            AndroidUiUtils.glideWith(requireContext()).asGif()
                .load(R.drawable.gif_ai_chat_loading)
                .into(ivLoadingPointLyricInput)
        } else {
            etCustomMusicLyricInput.isCursorVisible = true
            ViewUtils.gone(ivLoadingPointLyricInput)
        }
    }
}
