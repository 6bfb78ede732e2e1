/*
 * Runs a hands-free voice chat screen: it records speech through RecordVoiceManagerV2, sends the
 * recognized text with aiChatViewModel.chatSpeech under a fresh sequence id, and plays the audio
 * URL of the matching reply that arrives on a ChatEventBus channel. Three LiveData fields (ASR
 * status, TTS state, play state) carry the session state, and the observers in subscribeEvents
 * turn each value into view changes; a READY status also schedules the next recording, which
 * closes the listen, answer, listen loop. The flags isStopped and isRecordingRequested decide
 * whether that automatic restart happens. Internal members are shared with the handler and config
 * objects that receive this fragment, and those objects call back into it.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.social.wechat.SingleLiveData
import com.app.base.AppContext
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.lib.collect.utils.Md5Utils
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AudioData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.aichat.events.ChatEventBus
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aichat.presentation.voice.data.AsrStatus
import com.solvinix.mainapp.aichat.presentation.voice.data.PlayState
import com.solvinix.mainapp.aichat.presentation.voice.data.TtsState
import com.solvinix.mainapp.aichat.presentation.voice.widget.JumpingBigCard
import com.solvinix.mainapp.aichat.presentation.voice.widget.JumpingNotesCard
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aipimg.presentation.showFreeVipTipDialog
import com.solvinix.mainapp.aipimg.presentation.showVipTipDialog
import com.solvinix.mainapp.audio.AudioPlayManager
import com.solvinix.mainapp.data.MainViewModel
import app.util.text.TextHelper
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.socket.WsMessageDispatcher
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.solvinix.mainapp.utils.animation.ViewAnimator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.util.Logger
import cn.gravity.android.popFragment
import cn.gravity.android.ifNotNullWithData
import com.app.base.widget.dialog.showConfirmDialog
import cn.gravity.android.AndroidUiUtils

/**
 * Each screen runs one voice session, bound to the model, session and temperature passed in as
 * fragment arguments.
 */
@AndroidEntryPoint
class AIChatSpeechFragment : Hilt_AIChatSpeechFragment() {

    val modelId: Int by PropertyDelegates.fragmentArgument("ai_chat_data_model_id")
    private val modelName: String by PropertyDelegates.fragmentArgument("ai_chat_data_model_name")
    /**
     * sessionId is the only writable argument: when the fragment opens without a session, the
     * first streamed message supplies it.
     */
    var sessionId: String by PropertyDelegates.fragmentArgument("ai_chat_data_session_id")
    private val temperature: Float by PropertyDelegates.fragmentArgument("ai_chat_data_temperature")

    @Inject
    lateinit var mMainNavigator: MainNavigator

    val aiChatViewModel by viewModels<AIChatViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Empty means no request is in flight. chatSpeech sets it to an MD5 of the current time in
     * milliseconds, handleMsgStreamData ignores replies whose audio seq_id differs, and
     * cancelRequest clears it only after a successful cancel.
     */
    internal var currentSeqId = ""

    // LiveData
    internal var ttsStateLiveData: MutableLiveData<TtsState> = SingleLiveData()
    /**
     * Observed in subscribeEvents; every write in this class goes through postValue, so handlers
     * run on the main thread after the post.
     */
    internal val asrStatusLiveData: MutableLiveData<AsrStatus> = SingleLiveData()
    internal val playStateLiveData: MutableLiveData<PlayState> = SingleLiveData()

    // local state
    internal var voiceRoles: ArrayList<VoiceRoleData> = arrayListOf()
    /**
     * 0 means no voice. voiceId is the stored or default voice; pendingVoiceId is the pick from the
     * dialog, which VoiceSelectionInit also stores.
     */
    internal var voiceId: Int = 0
    internal var pendingVoiceId: Int = 0

    /**
     * isTtsPlaying is cleared on TTS_END. isStopped is set only by stopSpeech and keeps
     * updateStateViewsForReady from starting a new recording.
     */
    internal var isTtsPlaying = false
    internal var isStopped = false
    internal var isRecordingRequested = false

    // animations
    private var pauseBgAnimator: AnimatorSet? = null
    /**
     * Holds the most recent volume pulse created by setVolume.
     */
    private var volumeAnimator: AnimatorSet? = null

    // timestamps
    internal var lastSpeechTime = 0L
    /**
     * Time of the last volume update that was drawn; setVolume uses it to drop updates that come
     * closer than 80 ms apart.
     */
    private var lastVolumeUpdateTime = 0L

    // callbacks
    private val volumeCallback: (Float) -> Unit = { value ->
        lifecycleScope.launch {
            setVolume((value * 100).toInt())
        }
    }

    /**
     * Always consumes the back press; only the confirm dialog built from BackDialogConfig can
     * leave the screen.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().showConfirmDialog(BackDialogConfig(this))
        return true
    }

    /**
     * Fetches the balance only for a logged-in user, then redraws the balance label once the fetch
     * calls back.
     */
    internal fun refreshLingliBalance() {
        if (LingliRuleUtils.isLoggedIn()) {
            mainViewModel.getLingliBalance {
                showLingli()
            }
        }
    }

    /**
     * Keeps the screen awake for as long as the fragment lives; onDestroy clears the flag.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // config
        (AppContext.dataSource().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.also { configData ->
            requireView().findViewById<TextView>(R.id.tvBottomDesc).text =
                configData.modelShowTip.assistant
        }

        // click listeners
        requireView().findViewById<ImageView>(R.id.ivStop).onDebouncedClick {
            stopSpeech()
        }
        // The switch and state-area clicks go to action objects that hold this fragment and call
        // its internal methods.
        requireView().findViewById<ImageView>(R.id.ivVoiceSwitch).onDebouncedClick(VoiceSelectClickAction(this))
        requireView().findViewById<ImageView>(R.id.ivPlayState).onDebouncedClick {
            onPlayStateClicked()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clState).onDebouncedClick(SubmitOrPlayClickAction(this))

        // The voice list is loaded 300 ms after the view is ready. VoiceListHandler receives the
        // result and can replace voiceId through checkDefaultVoice.
        lifecycleScope.launch {
            delay(300L)
            loadVoiceList()
        }

        // Falls back to 507 when nothing is stored. If the loaded list does not contain that id,
        // checkDefaultVoice replaces it.
        voiceId = AppContext.dataSource().stableStorage().getInt("VOICE_ID", 507)

        val root = requireView().findViewById<ConstraintLayout>(R.id.speechContent)
        val lp = root.layoutParams as ConstraintLayout.LayoutParams
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // Height over width: 1920x1080 gives about 1.78, so the compact margins and 220 dp icons
        // are applied; 2400x1080 gives about 2.22 and keeps the layout's own sizes.
        val ratio = screenHeight * 1f / screenWidth
        if (ratio <= 2) {
            lp.topMargin = AndroidUiUtils.dp2px(36)
            lp.height = AndroidUiUtils.dp2px(280)
            val iconSize = AndroidUiUtils.dp2px(220)
            requireView().findViewById<ImageView>(R.id.ivContent).layoutParams.width = iconSize
            requireView().findViewById<ImageView>(R.id.ivContent).layoutParams.height = iconSize
            requireView().findViewById<ImageView>(R.id.ivPauseBg).layoutParams.width = iconSize
            requireView().findViewById<ImageView>(R.id.ivPauseBg).layoutParams.height = iconSize
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).layoutParams.height = iconSize
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).layoutParams.width = iconSize
        }
        showLingli()
        aiChatViewModel.initConfigData()
    }

    override fun getLayoutId(): Any = R.layout.fragment_voice_chat

    override fun subscribeEvents() {
        // The first message of a session supplies sessionId when the fragment started without one;
        // every message then goes to handleMsgStreamData.
        ChatEventBus.channel<MsgStreamData>("receiver_ai_draw_img_detail_favorite").observe(this) { data ->
            if (sessionId.isEmpty()) {
                sessionId = data.session_id
            }
            handleMsgStreamData(data)
        }

        // Maps each speech-recognition status to one set of state views. READY also queues the
        // next recording through updateStateViewsForReady.
        asrStatusLiveData.observe(this) { state ->
            Logger.debug("<<<<<<<asrState<<$state")
            if (state == null) return@observe
            when (state) {
                AsrStatus.STATUS_READY -> updateStateViewsForReady()
                AsrStatus.STATUS_START -> updateStateViewsForListening()
                AsrStatus.STATUS_PAUSE -> updateStateViewsForPaused()
                AsrStatus.STATUS_END -> updateStateViewsForStopped()
                AsrStatus.STATUS_ERROR -> updateStateViewsForError()
                else -> Unit
            }
        }

        ttsStateLiveData.observe(this) { state ->
            Logger.debug("<<<<<<<ttsState<<$state")
            if (state == null) return@observe
            when (state) {
                // A submitted request shows the interrupt icon and the thinking animation until
                // playback starts or fails.
                TtsState.TTS_SUBMIT -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState).setImageResource(R.drawable.icon_interrupt)
                    setThinkingVisible(true)
                }
                TtsState.TTS_STARTED -> setThinkingVisible(false)
                // Only the flag is cleared here. AudioPlayListener then starts listening again,
                // and its STATUS_START restores the views.
                TtsState.TTS_END -> isTtsPlaying = false
                TtsState.TTS_ERROR -> setThinkingVisible(false)
                else -> Unit
            }
        }

        // Play state decides which of the idle icon, the jumping ball and the pulsing pause
        // background is shown, and sets the play button icon to match.
        playStateLiveData.observe(this) { playState ->
            if (playState == null) return@observe
            when (playState) {
                PlayState.NONE -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState).setImageResource(R.drawable.icon_pause_voice)
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).gone()
                    requireView().findViewById<ImageView>(R.id.ivContent).visible()
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).gone()
                    stopPauseBgPulse()
                }
                PlayState.PLAYING -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState).setImageResource(R.drawable.icon_interrupt)
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).gone()
                    requireView().findViewById<TextView>(R.id.tvState).text = "点击打断"
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).gone()
                    requireView().findViewById<ImageView>(R.id.ivContent).gone()
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).visible()
                    stopPauseBgPulse()
                    updateStateTextColor()
                }
                PlayState.PAUSE -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState).setImageResource(R.drawable.icon_play_voice)
                    requireView().findViewById<ImageView>(R.id.ivContent).gone()
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).gone()
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).visible()
                    startPauseBgPulse()
                }
                else -> Unit
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops playback and recording whenever the screen leaves the foreground. onResume later posts
     * a fresh READY or ERROR through checkNetworkForRecord.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayManager.getInstance().stop()
        RecordVoiceManagerV2.getInstance().stopRecord()
    }

    override fun onResume() {
        super.onResume()
        // The network check runs 300 ms after resume. Its READY status restarts listening unless a
        // flag blocks it.
        lifecycleScope.launch {
            delay(300L)
            checkNetworkForRecord()
        }
        val loginState = LingliRuleUtils.isLoggedIn()
        // The fast-voice switch is shown only to logged-in users. Its listener is set again on
        // each resume and only redraws the rule card.
        requireView().findViewById<LinearLayout>(R.id.containerVoiceFast).visibleOrGone(loginState)
        requireView().findViewById<Switch>(R.id.switcherVoiceFast).setOnCheckedChangeListener { _, _ ->
            updateVoiceFastCard()
        }
        updateVoiceFastCard()

        refreshLingliBalance()
    }

    override fun onStop() {
        // mark background
        ChatEventBus.mutableChannel<Boolean>("receiver_ai_chat_activity_bg").postValue(true)
        super.onStop()
    }

    private fun checkNetworkForRecord() {
        // The recorder is prepared whatever the network result. The posted status then either
        // queues a recording (READY) or shows the retry state (ERROR).
        RecordVoiceManagerV2.getInstance().prepare()
        if (!AppContext.get().checkNetwork(true)) {
            ToastUtils2.show("网络异常，请稍后重试")
            asrStatusLiveData.postValue(AsrStatus.STATUS_ERROR)
        } else {
            asrStatusLiveData.postValue(AsrStatus.STATUS_READY)
        }
    }

    private fun loadVoiceList() {
        // Shows the loading state; VoiceListHandler receives the list.
        showLoading()
        aiChatViewModel.voiceList(VoiceListHandler(this))
    }

    /**
     * Falls back to the default voice when no voice is stored or the stored one is no longer listed.
     */
    internal fun checkDefaultVoice() {
        // A stored id that is still listed is kept. A stored id that has left the list, or an id
        // of 0, is replaced by the list's default voice. If no entry is marked default, or its id
        // is not positive, voiceId keeps its old value, which can be 0.
        if (voiceId != 0) {
            if (voiceRoles.firstOrNull { it.voice_id == voiceId } == null) {
                selectDefaultVoice()
            }
            return
        }
        selectDefaultVoice()
    }

    private fun selectDefaultVoice() {
        // Uses the first entry flagged as default and stores it, so the next session reads it from
        // VOICE_ID at start.
        voiceRoles.firstOrNull { it.default }?.voice_id?.let { id ->
            if (id > 0) {
                voiceId = id
                AppContext.dataSource().stableStorage().putInt("VOICE_ID", id)
            }
        }
    }

    /**
     * When the switch is on, the rule card for this model's voice capability is shown; when it is
     * off, the card is hidden.
     */
    private fun updateVoiceFastCard() {
        if (requireView().findViewById<Switch>(R.id.switcherVoiceFast).isChecked) {
            LingliRuleUtils.showRuleCard(
                requireView().findViewById<LingliRuleCard>(R.id.cardChatSpeechLingliRuleCount),
                modelName,
                arrayListOf("voice"),
                mMainNavigator
            )
        } else {
            requireView().findViewById<LingliRuleCard>(R.id.cardChatSpeechLingliRuleCount).gone()
        }
    }

    internal fun showBuyLingliTipDialog() {
        // These stay at their initial values when no common config is stored. With a config,
        // modelKey comes from the text model whose id equals modelId, and voiceKey is the first
        // voice model's key, or "azure" when the voice list is empty.
        var buyLingliUrl = ""
        var modelKey = ""
        var voiceKey = ""
        val contentType = "text"

        (AppContext.dataSource().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)
            ?.also { cfg ->
                modelKey = cfg.models.text.firstOrNull { it.modelId == modelId }?.modelKey ?: ""
                buyLingliUrl = cfg.profile.buyLingilUrl
                voiceKey = if (cfg.models.voice.isEmpty()) "azure" else cfg.models.voice[0].modelKey
            }
        showLoading()

        // The loading state opened above is closed in this callback, before either dialog is
        // built.
        mainViewModel.getLingliDesc(
            modelKey,
            contentType,
            modelId,
            capacities = arrayListOf("voice")
        ) {
            dismissLoading()
            // Under the new policy the dialog shows the cost; otherwise it shows the VIP cost as
            // well.
            if (LingliRuleUtils.isNewPolicy()) {
                Preconditions.createNewPolicyDialog(
                    requireContext(),
                    TextHelper.getPolicyName(requireContext(), it),
                    it.new_policy.change_num_result.original_change_num_sum,
                    false,
                    BuyLingliTipConfig(this, buyLingliUrl, modelKey, contentType, voiceKey)
                )
            } else {
                Preconditions.createOldPolicyDialog(
                    requireContext(),
                    TextHelper.getPolicyName(requireContext(), it),
                    it.new_policy.change_num_result.original_change_num_sum,
                    it.new_policy.change_num_result.vip_change_num_sum,
                    BuyLingliTipDescConfig(this, buyLingliUrl, modelKey, contentType, voiceKey)
                )
            }
        }
    }

    /**
     * Reads the balance from the current user's data. The click handler is registered again on
     * each call and reads the config when it is tapped, so a missing config makes the tap do
     * nothing.
     */
    private fun showLingli() {
        val lingliView = requireView().findViewById<TextView>(R.id.tvVoiceLingli)
        lingliView.visibleOrGone(LingliRuleUtils.isLoggedIn())
        lingliView.text = AppContext.userDataSource().user().integral.balance.toString()
        lingliView.onDebouncedClick {
            (AppContext.dataSource().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.also {
                val lingliData = AgentLingliData()
                lingliData.url = it.profile.buyLingilUrl
                lingliData.action = true
                lingliData.key = ""
                lingliData.contentType = ""
                lingliData.warn = false
                mMainNavigator.openAgent(AgentData(7, lingliData = lingliData))
            }
        }
    }

    /**
     * Posting NONE first resets the play views to the idle icon before the recorder starts;
     * RecordVoiceListener receives its events.
     */
    internal fun startRecordVoice() {
        Logger.debug("<<<<<<<<<<<startRecordVoice")
        playStateLiveData.postValue(PlayState.NONE)
        RecordVoiceManagerV2.getInstance().startRecord(RecordVoiceListener(this))
    }

    /**
     * Sends the recognized text; checks the network and skips empty results.
     */
    internal fun chatSpeech(voiceResult: String) {
        // The network is checked before the text, so without a network even an empty result shows
        // the error state.
        if (!AppContext.get().checkNetwork(true)) {
            ToastUtils2.show("网络异常，请稍后重试")
            asrStatusLiveData.postValue(AsrStatus.STATUS_ERROR)
            return
        }
        if (voiceResult.isEmpty()) {
            // nothing to send
            return
        }
        // Connects the message dispatcher, marks the request as submitted and creates its sequence
        // id, all before the request is sent.
        WsMessageDispatcher.connect(requireContext())
        ttsStateLiveData.postValue(TtsState.TTS_SUBMIT)
        currentSeqId = Md5Utils.MD5(System.currentTimeMillis().toString())
        Logger.debug("<<<<<<<<<onRecordResult=chatSpeech$voiceResult")
        val fastSwitch = requireView().findViewById<Switch>(R.id.switcherVoiceFast)
        // A voice picked in the dialog wins over the stored one: pendingVoiceId 0 and voiceId 507
        // sends 507, while pendingVoiceId 12 sends 12. The fast switch state is sent with the
        // request.
        aiChatViewModel.chatSpeech(
            voiceResult,
            modelId,
            currentSeqId,
            sessionId,
            if (pendingVoiceId == 0) voiceId else pendingVoiceId,
            fastSwitch.isChecked,
            ChatSpeechHandler(this)
        )
    }

    /**
     * Called when user clicks voice switch button. Opens voice list dialog.
     * Guards against empty voiceRoles.
     */
    internal fun showVoiceSelect() {
        // Any exception thrown while preparing or showing the dialog is logged and swallowed, so
        // the session keeps running.
        try {
            if (voiceRoles.isEmpty()) {
                ToastUtils2.show("声音列表异常，请稍后重试")
            } else {
                // Pause recording/playback before showing dialog
                if (playStateLiveData.value == PlayState.NONE) {
                    // This flag is set here, in togglePlayPause and by RecordVoiceListener on a
                    // heard sentence; the next recording's onBeginOfSpeech clears it. While set,
                    // the delayed auto-start in updateStateViewsForReady stays off.
                    isRecordingRequested = true
                    RecordVoiceManagerV2.getInstance().stopRecord()
                    playStateLiveData.postValue(PlayState.PAUSE)
                    asrStatusLiveData.postValue(AsrStatus.STATUS_PAUSE)
                    AudioPlayManager.getInstance().pause()
                }

                // VoiceSelectionInit fills in the dialog state from this fragment before the
                // dialog is built.
                val builder = VoiceSelectionState(requireContext()).apply(VoiceSelectionInit(this))
                val dialog = AIChatVoiceListDialog(builder)
                dialog.show()
            }
        } catch (e: Exception) {
            Logger.debug("error: $e")
        }
    }

    /** Stop voice interaction */
    internal fun stopSpeech() {
        // The request is cancelled while currentSeqId is still set. isStopped is raised before
        // recording stops, so a later READY cannot start a new recording. The player is then
        // released and the fragment popped.
        cancelRequest()
        isStopped = true
        RecordVoiceManagerV2.getInstance().stopRecord()
        AudioPlayManager.getInstance().release()
        pauseBgAnimator?.cancel()
        popFragment()
    }

    /** Show ad tip dialog */
    private fun showAdTipDialog() {
        showFreeVipTipDialog(requireContext(), AdTipDialogConfig(this))
    }

    /** Show buy VIP tip dialog */
    private fun showBuyVipTipDialog() {
        showVipTipDialog(requireActivity(), BuyVipTipConfig(this))
    }

    /**
     * Toggle play/pause with some state checks
     */
    internal fun togglePlayPause() {
        // PLAYING or NONE: recording, playback and views all pause, and isRecordingRequested
        // blocks the automatic restart. PAUSE: if the player holds no paused audio, listening
        // starts again; if it does, that audio is stopped and the views return to idle, so the
        // paused reply is not resumed.
        val state = playStateLiveData.value
        if (state == PlayState.PLAYING || state == PlayState.NONE) {
            isRecordingRequested = true
            RecordVoiceManagerV2.getInstance().stopRecord()
            playStateLiveData.postValue(PlayState.PAUSE)
            asrStatusLiveData.postValue(AsrStatus.STATUS_PAUSE)
            AudioPlayManager.getInstance().pause()
        } else if (state == PlayState.PAUSE) {
            if (!AudioPlayManager.getInstance().isPaused())
                startRecordVoice()
            else {
                playStateLiveData.postValue(PlayState.NONE)
                AudioPlayManager.getInstance().stop()
            }
        }
    }

    private fun onPlayStateClicked() {
        // The checks run in order and the first match wins: paused play state resumes listening, a
        // pending submit is cancelled, and a started or failed reply resets playback.
        if (playStateLiveData.value == PlayState.PAUSE) {
            startRecordVoice()
        } else if (ttsStateLiveData.value == TtsState.TTS_SUBMIT) {
            cancelRequest()
        } else if (ttsStateLiveData.value == TtsState.TTS_STARTED) {
            resetPlayback()
        } else if (ttsStateLiveData.value == TtsState.TTS_ERROR || asrStatusLiveData.value == AsrStatus.STATUS_ERROR) {
            resetPlayback()
        } else if (playStateLiveData.value == PlayState.PAUSE) {
            resetPlayback()
        }
    }

    private fun resetPlayback() {
        // Posting READY sends the ASR observer into updateStateViewsForReady, which restarts
        // listening after 300 ms unless isStopped or isRecordingRequested is set. TTS_NONE also
        // makes handleMsgStreamData ignore late audio for the old request.
        AudioPlayManager.getInstance().stop()
        asrStatusLiveData.postValue(AsrStatus.STATUS_READY)
        ttsStateLiveData.postValue(TtsState.TTS_NONE)
        playStateLiveData.postValue(PlayState.NONE)
    }

    internal fun cancelRequest() {
        // The speed labels are hidden first. With no request id, the reset is local. Otherwise the
        // reset waits for the server cancel, and a failed cancel leaves the state and currentSeqId
        // as they were.
        requireView().findViewById<TextView>(R.id.tvSpeechSpeed).gone()
        requireView().findViewById<TextView>(R.id.tvSpeechSpeeding).gone()
        if (currentSeqId.isEmpty()) {
            resetPlayback()
            return
        }
        aiChatViewModel.cancelChatSpeech(currentSeqId) { success ->
            if (success) {
                currentSeqId = ""
                resetPlayback()
            }
        }
    }

    /**
     * Besides drawing the ready views, this is where the listen loop restarts after each ready
     * status.
     */
    private fun updateStateViewsForReady() {
        requireView().findViewById<TextView>(R.id.tvState).text = "你可以开始说话"
        requireView().findViewById<LinearLayout>(R.id.llVoice).visible()
        requireView().findViewById<ImageView>(R.id.ivContent).visible()
        requireView().findViewById<ImageView>(R.id.ivInterrupt).gone()
        requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).gone()
        updateStateTextColor()
        lifecycleScope.launch {
            delay(300L)
            // Listening restarts automatically only if the user has neither stopped the session
            // nor paused it, and no heard sentence waits for its answer. The flags are read after
            // the delay, so a pause within those 300 ms still blocks the restart.
            if (!isStopped && !isRecordingRequested) {
                startRecordVoice()
            }
        }
    }

    /**
     * Listening shows the voice strip and hides the interrupt and thinking views; it does not
     * change play state.
     */
    private fun updateStateViewsForListening() {
        requireView().findViewById<LinearLayout>(R.id.llVoice).visible()
        requireView().findViewById<ImageView>(R.id.ivInterrupt).gone()
        requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).gone()
        requireView().findViewById<TextView>(R.id.tvState).text = "正在听..."
        updateStateTextColor()
    }

    /**
     * Paused hides the voice strip and shows the resume prompt.
     */
    private fun updateStateViewsForPaused() {
        requireView().findViewById<TextView>(R.id.tvState).text = "点击恢复"
        requireView().findViewById<LinearLayout>(R.id.llVoice).gone()
        requireView().findViewById<ImageView>(R.id.ivInterrupt).gone()
        updateStateTextColor()
    }

    /**
     * Shown once recognition ends, while the request or reply is under way.
     */
    private fun updateStateViewsForStopped() {
        requireView().findViewById<LinearLayout>(R.id.llVoice).gone()
        requireView().findViewById<ImageView>(R.id.ivInterrupt).gone()
        requireView().findViewById<TextView>(R.id.tvState).text = "点击打断"
        updateStateTextColor()
    }

    /**
     * Changes only the prompt text, so the other views stay as the previous state left them.
     */
    private fun updateStateViewsForError() {
        requireView().findViewById<TextView>(R.id.tvState).text = "点击重试"
        updateStateTextColor()
    }

    private fun updateStateTextColor() {
        val color = if (asrStatusLiveData.value == AsrStatus.STATUS_END || playStateLiveData.value == PlayState.PLAYING) {
            ColorUtils.getColor(R.color.font_f19)
        } else {
            ColorUtils.getColor(R.color.font_f19)
        }
        requireView().findViewById<TextView>(R.id.tvState).setTextColor(color)
    }

    /**
     * The static icon and the thinking animation are never shown together, and the animation is
     * paused while hidden.
     */
    private fun setThinkingVisible(visible: Boolean) {
        requireView().findViewById<ImageView>(R.id.ivContent).visibleOrGone(!visible)
        requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).visibleOrGone(visible)
        if (visible) requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).playAnimation()
        else requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).pauseAnimation()
    }

    private fun startPauseBgPulse() {
        // The previous pulse is cancelled first so two animators never scale the pause background
        // together. The new one scales between 1.0 and 1.2 over 8000 ms.
        pauseBgAnimator?.cancel()
        pauseBgAnimator = ViewAnimator.pulse(
            requireView().findViewById<ImageView>(R.id.ivPauseBg),
            1.0f,
            maxScale = 1.2f,
            duration = 8000L
        )
    }

    private fun stopPauseBgPulse() {
        // Only a running pulse is cancelled; a null or finished animator is left as it is.
        pauseBgAnimator?.takeIf { it.isRunning }?.cancel()
    }

    internal fun setVolume(volume: Int) {
        val now = System.currentTimeMillis()
        // Updates closer than 80 ms to the last drawn one are dropped: calls at 0, 50 and 90 ms
        // draw only the first and the third.
        if (now - lastVolumeUpdateTime < 80) return
        requireView().findViewById<JumpingNotesCard>(R.id.jumpCard)?.stretch(volume)
        // The volume is capped at 10 and then the scale at 1.1: volume 1 gives 1.05, while volume
        // 2 or more gives 1.1.
        val scale = minOf(1 + 1f * (if (volume < 10) volume else 10) / 20, 1.1f)
        lastVolumeUpdateTime = now
        val animView = requireView().findViewById<ImageView>(R.id.ivContent)
        // Both axes start from the current scaleX, so a new pulse continues from wherever the
        // previous one had reached.
        val currentScale = animView.scaleX
        volumeAnimator?.ifNotNullWithData { }
        val anim1 = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivContent), "scaleX", currentScale, scale)
        val anim2 = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivContent), "scaleY", currentScale, scale)
        anim1.duration = 500
        anim2.duration = 500
        val anim3 = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivContent), "scaleX", scale, 1f)
        val anim4 = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivContent), "scaleY", scale, 1f)
        anim3.duration = 1000
        anim4.duration = 1000
        // Grows to the target over 500 ms, then shrinks back to 1 over 1000 ms; the shrink starts
        // only after the grow ends.
        AnimatorSet().apply {
            play(anim1).with(anim2)
            play(anim3).with(anim4).after(anim1)
            volumeAnimator = this
            start()
        }
    }

    /**
     * 处理接口返回的流式数据
     */
    private fun handleMsgStreamData(data: MsgStreamData) {
        // ret 1 is the success case. Audio plays only while the state is still TTS_SUBMIT and the
        // URL is not empty, so a reply that arrives after a cancel or reset is not played. The
        // return on a mismatched seq_id leaves the whole method, because also is inline, so the
        // speed labels are hidden only for messages that get past that check.
        if (data.ret == 1) {
            data.qa_result?.a?.also { aData ->
                if (currentSeqId != aData.audio?.seq_id) return
                val url = aData.audio?.res_url
                if (ttsStateLiveData.value == TtsState.TTS_SUBMIT) {
                    if (!TextUtils.isEmpty(url)) {
                        AudioPlayManager.getInstance().play(url, AudioPlayListener(this), volumeCallback)
                    }
                }
            }
        } else {
            // A failed message shows the server's text and moves both the TTS and the ASR state to
            // error, which enables retry from the play button.
            ToastUtils2.show(data.msg)
            ttsStateLiveData.postValue(TtsState.TTS_ERROR)
            asrStatusLiveData.postValue(AsrStatus.STATUS_ERROR)
        }
        requireView().findViewById<TextView>(R.id.tvSpeechSpeed).gone()
        requireView().findViewById<TextView>(R.id.tvSpeechSpeeding).gone()
    }

    /**
     * 处理语音请求的错误码
     */
    internal fun handleVoiceData(errorData: AudioData) {
        // A zero code means no error and does nothing. Each listed code opens its dialog or toast.
        // Codes 2013 to 2015 prefer the server's message, and any unlisted code shows the generic
        // send failure and is reported together with the model name.
        if (errorData.errorCode == 0) return
        when (errorData.errorCode) {
            2018 -> showAdTipDialog()
            2012 -> {
                ToastUtils2.show("因使用量过大，请联系客服处理")
                // popFragment() runs 1.5 s after the toast is shown.
                lifecycleScope.launch {
                    delay(1500L)
                    popFragment()
                }
            }
            2011, 2019, 10042 -> showBuyVipTipDialog()
            2017 -> showBuyLingliTipDialog()
            2013, 2014, 2015 -> {
                if (errorData.errorMsg.isNotEmpty()) ToastUtils2.show(errorData.errorMsg) else ToastUtils2.show("发送失败")
            }
            else -> {
                ToastUtils2.show("发送失败")
                GravityEngineSDKUtil.trackAnswerFailed(modelName, errorData.errorCode)
            }
        }
    }

    /**
     * Runs only with a network, for the current sequence id, which is empty before the first
     * request. ChatSpeedHandler receives the result after the loading state is shown.
     */
    internal fun chatSpeed() {
        if (AppContext.get().checkNetwork(true)) {
            showLoading()
            aiChatViewModel.speechSpeed(currentSeqId, ChatSpeedHandler(this))
        }
    }

}
