/*
 * Runs one AI chat page. It sets up the message list, the input box with its expandable sheet, and
 * the voice controls. It then fills the list from the local database or from paged network
 * history, and binds the send and stop buttons once that load ends. A send appends the question
 * and a loading row, starts the stream request through chatViewModel, and starts a timeout job.
 * The finished answer reaches onMessageData through onStreamResult and replaces those rows, while
 * handleError and resetLastSendMsg roll them back. Bus events switch the model, temperature,
 * session and purchase state, and the open no-op hooks at the end are left for subclasses.
 */
package com.solvinix.mainapp.aichat.presentation

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.OptionalArgument
import com.android.base.app.fragment.tools.argument
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.app.base.livedata.base.LiveDataBus
import com.app.base.voice.VoicePlayer
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.showMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.NetLibary
import com.calnovio.sysapp.gallery.GalleryActivity
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.DrawContentData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aichat.data.SearchState
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.events.ChatBus
import com.solvinix.mainapp.aipimg.AIPImgViewModel
import com.solvinix.mainapp.aipimg.presentation.showFreeVipAdAndBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showFreeVipBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showFreeVipTipDialog
import com.solvinix.mainapp.aipimg.presentation.showVipTipDialog
import com.solvinix.mainapp.audio.AudioPlayManager
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ChatStreamConfig
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.data.model.ModelRuleData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.event.AppBus
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipAdAndBuyVipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import kotlinx.android.synthetic.main.fragment_ai_chat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Call
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Generic on Any because the list holds Message rows and possibly other item kinds. The code casts
 * rows to Message before using message fields.
 */
open class AIChatFragment : BaseListFragment<Any>() {

    /**
     * Read from the fragment arguments. It is copied into chatViewModel.fromTyValue on start and
     * sent with every stream request, and a value of 1 shows the default guide card when the page
     * opens.
     */
    var fromTy: Int by argument("ai_chat_data_from_ty")
    /**
     * True puts the page in image-edit mode. Sends go to sendPImg instead of the stream,
     * loadLocalData goes straight to the network, and loaded history is neither saved to the
     * database nor followed by loadRecommend.
     */
    val fromModifyImg: Boolean by argument("ai_chat_data_from_modify_img")
    val fromInputTip: String? by OptionalArgument("ai_chat_data_from_input_tip")
    val fromInputWithImgTip: String? by OptionalArgument("ai_chat_data_from_with_img_input_tip")
    val fromInputTopTip: String? by OptionalArgument("ai_chat_data_from_top_tip")
    val fromInputTopTipGif: String? by OptionalArgument("ai_chat_data_from_top_tip_gif")
    val fromInputTopTipIcon: String? by OptionalArgument("ai_chat_data_from_top_tip_icon")
    /**
     * Backed by the arguments but reassigned by the model-change event. If it is 0 or below when a
     * send starts, sendStreamMessage replaces it with the configured default text model, or 1 when
     * none is marked default.
     */
    var modelId: Int by argument("ai_chat_data_model_id")
    /**
     * Filled in onViewPrepared from modelId through chatViewModel.getModelKeyByModelId, and
     * replaced on every in-place model change.
     */
    var modelKey: String = ""
    var modelName: String by argument("ai_chat_data_model_name")
    /**
     * Replaced by the creative-changed bus event and passed to every stream request, so a change
     * applies from the next send on.
     */
    var temperature: Float by argument("ai_chat_data_temperature")
    val prompt: String? by OptionalArgument("ai_chat_prompt")
    val promptImg: String? by OptionalArgument("ai_chat_prompt_img")
    /**
     * Empty means a new chat. In that case the public switch is read from publicConfig and no
     * history is loaded. The favorite event adopts its session only while this is still empty.
     */
    var sessionId: String = ""
    /**
     * Pushed to the server on every onStop unless skipPublicUpdate is true; it is also applied to
     * the adapter's switch when a session already exists.
     */
    var isPublic = false
    var skipPublicUpdate = false
    var filterTag: String = ""

    val chatViewModel: AIChatViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    val imgViewModel: AIPImgViewModel by viewModels()

    /**
     * Set by the favorite event. While true, onMessageData appends the incoming pair instead of
     * replacing placeholder rows, and the next onResume reloads local data. Both sendStreamMessage
     * and onResume clear it.
     */
    private var fromFavorite = false
    var chatAdapter: AIChatAdapter? = null
        private set
    /**
     * Read once when the fragment is constructed.
     */
    val isShowAccountLogin = AppContext.storage().stableStorage().getBoolean("show_account_login", false)

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * The call handed back by chatViewModel.sendMsgStream. The timeout job cancels it after
     * sendMsgTimeoutCheck returns, and onDestroy cancels it unless the page is drawing in
     * image-edit mode.
     */
    var streamCall: Call? = null
    /**
     * The last question created by sendMessage. After a payment succeeds it is resent through
     * ResendMessageLambda when it is not null.
     */
    var selectedMessage: Message? = null
    var platform: String = "aws"
    var isSearchMode = false
    /** 当前模型可带附件（图片/文件/绘图）发送 */
    var isSearchEnabled = false
    /**
     * Only hideRecommendCard and setSendFlag change it, and subclasses can read it to tell whether
     * anything has been sent yet.
     */
    var isSent = false
        private set
    /**
     * Sheet behavior of containerInputZoom. Code collapses it from a coroutine, and
     * BottomSheetSlideListener is attached as its callback in onViewPrepared.
     */
    var inputZoomBehavior: BottomSheetBehavior<View>? = null
    var slideOffset = 0f
    internal var keyboardHeight = 0
    private var inputWatcher: TextWatcher? = null
    /**
     * Paging cursor for loadMessages. It holds the server's next_cursor between pages and goes
     * back to empty after the last page, so the next full load starts from the beginning.
     */
    private var nextCursor: String = ""
    /**
     * History pages collected by loadMessages, oldest first. They are shown and saved only after
     * the last page has arrived.
     */
    private var netMessages: MutableList<Message> = ArrayList()
    val historyMessages: MutableList<Message> = ArrayList()
    val streamMessages: MutableList<Message> = ArrayList()
    /**
     * Set by sendMessage for stream sends only. While true, onSendClick refuses a new send;
     * onStreamDone and setSendingState clear it.
     */
    var isSending = false
    /**
     * The timeout job of the current stream send. onStreamDone and the next sendMessage cancel it,
     * and isStreamWaiting checks whether it is still active.
     */
    private var sendMsgJob: Job? = null
    /**
     * 1800000 ms is 30 minutes.
     */
    val sessionTimeout = 1800000L
    val streamMutex = Mutex()
    var streaming = false
    /**
     * The fields from here through streamFinished hold the state of one streamed reply;
     * resetStreamState clears them all before each stream request.
     */
    var streamContent: String = ""
    var streamReasoning: String = ""
    val separator = "  "
    val pendingIds: MutableList<String> = ArrayList()
    val selectedCapacities: MutableList<String> = ArrayList()
    val searchStates: MutableList<SearchState> = ArrayList()
    var lastStreamData: MsgStreamData? = null
    var streamFinished = false
    /**
     * When true, onStreamResult leaves the input area and edit state untouched. sendStreamMessage
     * resets it to false.
     */
    var keepInputState = false
    var currentDialog: Dialog? = null
    private var buyVipTipDialog: TipFreeVipBuyVipDialog? = null
    private var adDialog: TipFreeVipAdAndBuyVipDialog? = null
    /**
     * Passed to the stream request and reset to false 100 ms after the request starts.
     */
    private var isResend = false
    /**
     * Flipped on every onVoiceButtonUpdate call. It picks the voice button icon and whether
     * cardVoice is shown.
     */
    var isVoiceOn = false
    private var searchText: String = ""
    var lastPrompt: String = ""
    /**
     * Set after the first voiceInit has created and initialized the player and the recognizer;
     * later calls only start listening.
     */
    private var isVoiceInitialized = false

    init {
        ChatStreamConfig()
    }

    override fun provideLayout(): Any = R.layout.fragment_ai_chat

    /**
     * Setup runs in a fixed order. The stored common config sets the hint, the model key and the
     * image limits before the list is built. The adapter is attached before the first load, and
     * the choice between database history and the recommend path comes last, after onInitData.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val configData = AppContext.storage().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (configData != null && configData.chat.inputTip.isNotEmpty()) {
            etInputMsg?.hint = configData.chat.inputTip
        }
        bindAssistantData()
        val viewModel = chatViewModel
        viewModel.fromTyValue = fromTy
        // Must follow the fromTyValue assignment and run before any send, because the key is
        // derived from the modelId argument.
        modelKey = viewModel.getModelKeyByModelId(modelId)
        val configData1 = AppContext.storage().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (configData1 != null) {
            configData1.chatSwitch
            configData1.chatStreamConfig
        }
        // The guide card only appears for fromTy 1. sendMessage and the favorite event hide it
        // again, and clearing all messages shows it.
        setGuideVisible(fromTy == 1)

        ViewUtils.onDebouncedClick(containerBuyVip) {
            buyVipTipDialog = requireActivity().showFreeVipBuyVipDialog(VipTipDialogConfigurer(this)) { refreshGiftCount() }
        }
        ViewUtils.onDebouncedClick(ivScrollBottom, ScrollBottomClickListener(this))
        ViewUtils.onDebouncedClick(ivZoomInput, InputZoomClickListener(this))
        ViewUtils.onDebouncedClick(ivSpeech, VoiceEntryClickListener(this))
        // BottomSheetBehavior.from requires containerInputZoom to be a child of a
        // CoordinatorLayout with a bottom-sheet behavior; otherwise it throws.
        inputZoomBehavior = BottomSheetBehavior.from<View>(containerInputZoom)
        inputZoomBehavior?.addBottomSheetCallback(BottomSheetSlideListener(this))

        val configData2 = AppContext.storage().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (configData2 != null) {
            val draw = configData2.draw
            // These limits go into chatViewModel, where image uploads are checked; without stored
            // config the view model keeps its own defaults.
            chatViewModel.maxImgSize = draw.max_img_size.toLong()
            chatViewModel.maxImgLongSlide = draw.max_img_long_slide
        }

        chatAdapter = AIChatAdapter(requireContext())
        val recyclerView = rvChat
        // With no item animator, the frequent setItemAt calls made while a reply is revealed are
        // applied without change animations.
        recyclerView.itemAnimator = null
        setRefreshEnable(false)
        recyclerView.setHasFixedSize(true)
        // The same adapter instance is registered as the base list's data manager and as the
        // RecyclerView adapter, so both see the same items.
        setDataManager(chatAdapter!!)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = chatAdapter
        chatAdapter?.setCoroutineScope(lifecycleScope)
        chatAdapter?.setLifecycleOwner(this)
        chatAdapter?.setClickListener(AIChatItemListener(this))
        rvChat.clipToPadding = false
        // Launched so the scroll runs after the current setup pass instead of inside it.
        lifecycleScope.launch { scrollToBottom() }

        // A new chat asks for the default public state; an existing session shows the isPublic
        // value it already has.
        if (sessionId.isEmpty()) {
            mainViewModel.publicConfig(PublicStateCallback(this))
        } else {
            chatAdapter?.setPublicSwitchChecked(isPublic)
        }
        setRefreshEnable(false)

        // The placeholder text view is swapped for the real input, which then takes focus and
        // opens the keyboard.
        ViewUtils.onDebouncedClick(tvInputDefault) {
            ViewUtils.gone(tvInputDefault)
            ViewUtils.visible(etInputMsg)
            etInputMsg.requestFocus()
            KeyboardUtils.showSoftInput(etInputMsg)
        }
        inputWatcher = InputTextWatcher(this)
        etInputMsg.addTextChangedListener(inputWatcher)
        try {
            // Keep the latest message visible when the keyboard shrinks the layout
            rootChat.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    scrollToBottom()
                }
            }
            // Added inside the same try, so if adding the first listener throws, this one is not
            // added either.
            rootChat.addOnLayoutChangeListener(SetInputLayoutChangeListener(this))
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
        ViewUtils.onDebouncedClick(btnVoice, VoiceClickListener(this))

        // When a logged-in user has a session, history loads first and setOthers runs only when it
        // ends. The send and stop buttons stay unbound until then; in every other case they are
        // bound right away.
        onInitData()
        if (AppContext.userData().userLogined() && sessionId.isNotEmpty()) {
            loadLocalData()
        } else {
            loadRecommend()
            setOthers()
        }
        onModelSwitched()
        // The speech entry shows for guests, and for logged-in users only when their account has
        // chatVoice.
        ViewUtils.visibleOrGone(
            ivSpeech,
            !AppContext.userData().userLogined() || AppContext.userData().user().chatVoice
        )
        // The prompt is prefilled unless this is image-edit mode with a non-empty input tip. For
        // example, fromModifyImg true with no input tip still copies prompt into the box.
        if (!fromModifyImg || fromInputTip.isNullOrEmpty()) {
            val inputPrompt = prompt
            if (inputPrompt != null && inputPrompt.isNotEmpty()) {
                etInputMsg.setText(inputPrompt)
                ViewUtils.gone(tvInputDefault)
                ViewUtils.visible(etInputMsg)
            }
        }
        chatViewModel.initUpload(requireContext())
        chatViewModel.initConfigData()
    }

    /**
     * Runs once per load path, either after history is shown or straight away when there is none.
     * It binds send and stop, then after 200 ms scrolls down and sets a 10 dp bottom padding on
     * the list.
     */
    private fun setOthers() {
        ViewUtils.onDebouncedClick(ivSendMsg) { onSendClick() }
        ViewUtils.onDebouncedClick(ivStopReceive, StopReceiveMsgClickListener(this))
        lifecycleScope.launch {
            delay(200L)
            scrollToBottom()
            rvChat.setPadding(rvChat.paddingLeft, rvChat.paddingTop, rvChat.paddingRight, AndroidUiUtils.dp2px(10))
        }
        lifecycleScope.launch { addScrollListenerAfterDelay() }
        finishLoading()
    }

    /**
     * Each page is reversed and put in front of what is already stored. For example, pages [m4,
     * m3] and then [m2, m1] give [m1, m2, m3, m4]. The adapter is only set on the last page, so an
     * empty last page leaves the adapter as it was.
     */
    private fun appendNetMessages(data: MessageData) {
        if (data.items.isNotEmpty()) {
            netMessages.addAll(0, data.items.reversed().toMutableList())
            if (!data.has_next && netMessages.isNotEmpty()) {
                chatAdapter?.setItems(netMessages)
            }
        }
    }

    /**
     * Only acts when the zoomed input sheet is fully expanded. It closes the keyboard first, then
     * collapses the sheet from a coroutine.
     */
    private fun hideSoftInputAndCollapse() {
        try {
            val behavior = inputZoomBehavior
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                SoftKeyboardUtils.hideSoftInput(requireActivity())
                lifecycleScope.launch {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    private fun loadLocalMessages() {
        // LocalDataLoadCallback handles the database result; loadLocalDataOnSuccess is the method
        // that shows it.
        chatViewModel.loadLocalMsg(sessionId, LocalDataLoadCallback(this))
    }

    fun updatePublicState() {
        // Same call as in onStop, with an empty callback, so the result is ignored.
        chatViewModel.updatePublic(sessionId, isPublic) { }
    }

    /**
     * Runs sendMessage inside a coroutine, but sendMessage itself does not suspend.
     */
    internal fun resendMsg(content: String) {
        lifecycleScope.launch {
            sendMessage(content)
        }
    }

    fun setGuideVisible(isShow: Boolean) {
        if (isShow) {
            // bindData is called with an empty string before the card is shown.
            cardDefaultGuide.bindData("")
        }
        ViewUtils.visibleOrGone(cardDefaultGuide, isShow)
    }

    /**
     * The entry is on only while the fast switch is checked and the input has text.
     */
    fun updateActivityFastSend() {
        (activity as? AIChatActivity)?.updateLingliEntry(
            switcherChatInputTopFast.isChecked && etInputMsg.text.length > 0
        )
    }

    /**
     * The selected-ID set in the view model is updated first, so the rebound item reflects the new
     * selection.
     */
    fun updateSelectedMessage(message: Message) {
        chatViewModel.updateSelectedMsgIds(message)
        chatAdapter?.updateItem(message)
    }

    /**
     * Rewrites the last list row one character every 20 ms. A 50-character answer therefore takes
     * about one second to show. Nothing happens when the last row is not a Message, and isEnd
     * calls onStreamDone only after the whole text is shown.
     */
    internal fun showLocalStream(content: String, type: String = "common", isEnd: Boolean = false) {
        var index = 0
        lifecycleScope.launch(Dispatchers.Main) {
            val adapter = chatAdapter ?: return@launch
            val message = adapter.getItem(adapter.itemCount - 1) as? Message ?: return@launch
            // Reveal the content character by character
            while (index < content.length) {
                index++
                message.content = content.substring(0, index)
                adapter.setItemAt(adapter.itemCount - 1, message)
                delay(20L)
            }
            if (isEnd) {
                onStreamDone()
            }
        }
    }

    /**
     * A click passes several checks in order: non-empty input, no send already in progress, login
     * through LingliRuleUtils, no upload running, and network. Each blocked case shows a toast or
     * returns silently. The input is read again after the network check.
     */
    fun onSendClick() {
        if (etInputMsg.text.length != 0) {
            if (isSending) {
                showMessage("\u6709\u5bf9\u8bdd\u6b63\u5728\u8fdb\u884c\u4e2d...")
            } else if (LingliRuleUtils.checkLogin(mainNavigator)) {
                if (chatViewModel.isUploading()) {
                    showMessage("\u6587\u4ef6\u4e0a\u4f20\u4e2d...")
                } else {
                    hideRecommendCard()
                    if (AppContext.get().checkNetwork(true) && etInputMsg.text.length != 0) {
                        try {
                            val content = etInputMsg.text.toString()
                            if (content.isEmpty()) {
                                showMessage("\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a")
                            } else {
                                sendMessage(content)
                            }
                        } catch (e: Exception) {
                            Logger.e("error: $e")
                        }
                    }
                }
            }
        }
    }

    /**
     * The first call creates and initializes the shared player and recognizer; later calls only
     * restart listening. Every call hides the keyboard, flips the voice button through
     * onVoiceButtonUpdate, and swaps the bottom input for the voice card.
     */
    fun voiceInit() {
        hideSoftInput()
        val context = AppContext.get()
        // The speech utility is created only when none exists yet, so it is set up once for the
        // process, and its logging is turned on at the same time.
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(context, "appid=YOUR_APP_ID")
            Setting.setShowLog(true)
        }
        if (!isVoiceInitialized) {
            // Double-checked creation under the class lock, so concurrent callers share one
            // VoicePlayer; the same pattern repeats for VoiceRecognizer and in onDestroy and
            // onStop.
            if (VoicePlayer.instance == null) {
                synchronized(VoicePlayer::class.java) {
                    if (VoicePlayer.instance == null) {
                        VoicePlayer.instance = VoicePlayer()
                    }
                }
            }
            VoicePlayer.instance!!.initialize(requireContext())
            if (VoiceRecognizer.instance == null) {
                synchronized(VoiceRecognizer::class.java) {
                    if (VoiceRecognizer.instance == null) {
                        VoiceRecognizer.instance = VoiceRecognizer()
                    }
                }
            }
            VoiceRecognizer.instance!!.initialize(requireContext())
            isVoiceInitialized = true
        } else {
            if (VoiceRecognizer.instance == null) {
                synchronized(VoiceRecognizer::class.java) {
                    if (VoiceRecognizer.instance == null) {
                        VoiceRecognizer.instance = VoiceRecognizer()
                    }
                }
            }
            VoiceRecognizer.instance!!.startListening(requireContext())
        }
        onVoiceButtonUpdate()
        ViewUtils.gone(ivSpeech)
        ViewUtils.gone(containerBottomNew)
        val voiceCard = cardVoice
        if (voiceCard != null) {
            voiceCard.setListener(ShowVoiceListener(this))
            voiceCard.bindData("")
        }
    }

    /**
     * Without a message, the last row gets its waiting and showSpeed flags set and is written
     * back. An empty list or a last row that is not a Message throws inside the try and is only
     * logged. With a message, only that item is refreshed.
     */
    fun updateLastMessageWaiting(waiting: Boolean = false, message: Message? = null) {
        try {
            if (message == null) {
                val item = chatAdapter?.let { it.getItem(it.itemCount - 1) }
                val lastMessage = item as Message
                lastMessage.waiting = waiting
                lastMessage.showSpeed = waiting
                chatAdapter?.let { it.setItemAt(it.itemCount - 1, lastMessage) }
            } else {
                chatAdapter?.updateItem(message)
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * isSend true also empties the input. The voice button shows only when nothing is being sent,
     * the input is empty, and the page is not image-edit.
     */
    fun updateInputButtons(isSend: Boolean) {
        if (isSend) {
            etInputMsg?.setText("")
        }
        containerInputEdit?.let { ViewUtils.gone(it) }
        ViewUtils.visibleOrGone(
            btnVoice,
            !isSend && etInputMsg?.text.isNullOrEmpty() && !isSending && !fromModifyImg
        )
        // The stop button shows during a send unless the current capacities include drawing. In
        // the base class the capacities list is always empty.
        ViewUtils.visibleOrGone(ivStopReceive, isSending && !getMessageCapacities().contains("draw"))
        onSendButtonState()
    }

    /**
     * isVoiceOn is flipped before the permission check, so it changes even when the record
     * permission is missing. The icon and the voice card only follow it when the permission is
     * granted, and the card waits 100 ms.
     */
    fun onVoiceButtonUpdate() {
        isVoiceOn = !isVoiceOn
        if (chatViewModel.isOpenRecodePermission(requireContext())) {
            btnVoice?.setImageResource(
                if (isVoiceOn) R.drawable.icon_voice_voice_close else R.drawable.icon_voice_voice
            )
            lifecycleScope.launch {
                delay(100L)
                cardVoice?.let { ViewUtils.visibleOrGone(it, isVoiceOn) }
            }
        }
    }

    /**
     * Image-edit pages always load from the network. Otherwise the database decides: stored rows
     * are shown, or else the network is paged. The callback does nothing once the fragment or its
     * activity is finishing, destroyed, detached or without a view.
     */
    private fun loadLocalData() {
        if (fromModifyImg) {
            loadMessages()
            return
        }
        chatViewModel.hasLocalData(sessionId, object : AIChatDbManager.CallBack<Boolean> {
            override fun onSuccess(result: Boolean) {
                if (activity != null) {
                    if (!requireActivity().isFinishing) {
                        if (!requireActivity().isDestroyed && !isDetached && !isInvalid()) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (result) {
                                    loadLocalMessages()
                                } else {
                                    loadMessages()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The answer arrives whole, so receive state is finished before the result is applied. Items
     * are added question first, then answer, because onMessageData reads items[0] as the
     * question and items[1] as the answer.
     */
    fun onStreamResult(data: MsgStreamData) {
        onStreamDone()
        if (!keepInputState) {
            delEditMessage()
            updateInputButtons(false)
        }
        ViewUtils.visibleOrGone(ivSendMsg, etInputMsg.text.toString().length > 0)
        // An empty answer gets a fixed placeholder text, so a row with content is still added.
        if (data.qa_result?.a?.content.isNullOrEmpty()) {
            data.qa_result?.a?.content = "\u6570\u636e\u4e3a\u7a7a"
        }
        val qaResult = data.qa_result
        val messageData = MessageData()
        val ret = data.ret
        // A ret of null or 1 counts as success (0); any other value becomes the error code. For
        // example, ret 2017 goes to handleError's pricing branch.
        messageData.errorCode = if (ret != null && ret != 1) ret else 0
        messageData.errorMsg = data.msg ?: ""
        qaResult?.q?.let { messageData.items.add(it) }
        qaResult?.a?.let {
            messageData.items.add(it)
            messageData.latest_seq = it.seq
        }
        // Passes model ID 0, no capacities and an empty prompt, so an error raised from here uses
        // the page's own modelId in handleError.
        onMessageData(messageData, 0, ArrayList(), "")
        if (!fromModifyImg) {
            chatViewModel.sendType = 0
        }
        // The answer's ID becomes the lastMsgId of the next stream request; without an answer it
        // is reset to empty.
        chatViewModel.lastMsgId = qaResult?.a?.msg_id ?: ""
        onInputRefresh()
        // Reads the flag from storage again rather than using isShowAccountLogin, which was captured
        // when the fragment was created.
        if (!fromModifyImg && !AppContext.storage().stableStorage().getBoolean("show_account_login", false)) {
            (activity as? AIChatActivity)?.showEditGuide()
        }
    }

    /**
     * Only non-VIP users see the gift-count row. It is hidden while fast mode is checked, and VIP
     * users' visibility is left as is.
     */
    fun updateGiftCountVisibility() {
        if (!LingliRuleUtils.isVip()) {
            ViewUtils.visibleOrGone(containerChatGiftCount, !switcherChatInputTopFast.isChecked)
        }
    }

    /**
     * Error codes go to handleError. A favorite pair is saved and appended as is. Otherwise the
     * rows are scanned from the newest backwards for the first placeholder whose msg_id starts
     * with local_, and that placeholder is replaced in place. chatViewModel.seq is reset on every
     * path.
     */
    fun onMessageData(
        msg: MessageData,
        singleModelId: Int,
        curCapacities: List<String>,
        prompt: String
    ) {
        if (msg.errorCode != 0) {
            handleError(msg.errorCode, msg.errorMsg, singleModelId, curCapacities, prompt)
        } else {
            val adapter = chatAdapter
            if (adapter != null) {
                try {
                    if (fromFavorite) {
                        val message = msg.items[0]
                        chatViewModel.saveMessageToDB(message)
                        if (msg.items.size > 1) {
                            val answer = msg.items[1]
                            lifecycleScope.launch { chatViewModel.saveMessageToDB(answer) }
                        }
                        chatAdapter?.addAllItems(msg.items)
                    } else {
                        // The index counts from the end, so index 0 is the newest row.
                        for ((index, item) in adapter.getItems().reversed().withIndex()) {
                            if (item is Message && item.msg_id.startsWith("local_") && msg.items.isNotEmpty()) {
                                // A single returned item always replaces the last row, the loading
                                // row, without comparing content.
                                if (msg.items.size == 1) {
                                    val message = msg.items[0]
                                    message.isLoadingMsg = false
                                    chatAdapter?.setMsgId(message.msg_id)
                                    adapter.setItemAt(adapter.itemCount - 1, message)
                                    lifecycleScope.launch { chatViewModel.saveMessageToDB(message) }
                                    adapter.notifyDataSetChanged()
                                    break
                                }
                                if (item.content == msg.items[0].content) {
                                    // Converts the reversed index back to a list position. With 6
                                    // rows and index 1, the question goes to position 4 and the
                                    // answer to position 5, which sendMessage filled with the
                                    // loading row.
                                    val position = adapter.itemCount - 1 - index
                                    val message = msg.items[0]
                                    adapter.setItemAt(position, message)
                                    // The question is saved directly, while the answer is saved
                                    // from a coroutine just below.
                                    chatViewModel.saveMessageToDB(message)
                                    val nextPosition = position + 1
                                    if (msg.items.size > 1) {
                                        val answer = msg.items[1]
                                        answer.isLoadingMsg = false
                                        chatAdapter?.setMsgId(answer.msg_id)
                                        adapter.setItemAt(nextPosition, answer)
                                        lifecycleScope.launch { chatViewModel.saveMessageToDB(answer) }
                                        adapter.notifyDataSetChanged()
                                    }
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("error: $e")
                }
            }
            // Only follows the new content when the list is already at the bottom, so a user
            // reading older messages is not moved.
            if (!rvChat.canScrollVertically(1)) {
                scrollToBottom()
            }
        }
        chatViewModel.seq = 0
    }

    /** 依次展示搜索进度（已排队的状态由 runLocalSearchStateTask 接着展示） */
    fun showLocalSearchState(state: SearchState) {
        // Only the head of the queue starts a task; later states wait in searchStates.
        if (searchStates.firstOrNull() == state) {
            lifecycleScope.launch { runLocalSearchStateTask(this@AIChatFragment, state) }
        }
    }

    fun startChatSpeed(message: Message) {
        if (AppContext.get().checkNetwork(true)) {
            showLoading()
            // The loading indicator shown here is left for ChatSpeedCallback to finish.
            chatViewModel.chatSpeed(sessionId, ChatSpeedCallback(this, message))
        }
    }

    /**
     * True only while a stream is flagged as running, the network is available (checkNetwork is
     * called with true), and the timeout job is still active.
     */
    private fun isStreamWaiting(): Boolean {
        if (streaming && AppContext.get().checkNetwork(true)) {
            val job = sendMsgJob
            if (job != null && job.isActive) {
                return true
            }
        }
        return false
    }

    fun closeInputZoomCard() {
        lifecycleScope.launch {
            // Collapsed from a coroutine, the same way hideSoftInputAndCollapse does it.
            inputZoomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Cancelling the timeout job here stops it from cancelling streamCall after the reply has
     * already finished.
     */
    fun onStreamDone() {
        isSending = false
        val job = sendMsgJob
        if (job != null && job.isActive) {
            job.cancel()
        }
        updateInputButtons(false)
    }

    /**
     * Assumes the last two rows are the question and its loading row. For example, with 5 rows the
     * question is at 3. restoreInput puts the question text back into the input and removes both
     * rows; otherwise the question stays, marked as not sent. The loading row is removed either
     * way.
     */
    private fun resetLastSendMsg(restoreInput: Boolean = true) {
        val adapter = chatAdapter
        if (adapter != null && adapter.itemCount > 1) {
            val message = adapter.getItems()[adapter.itemCount - 2] as Message
            if (restoreInput) {
                etInputMsg?.let {
                    it.setText(message.content)
                    it.setSelection(message.content.length)
                }
                // After the question is removed the loading row is the last row, so the
                // removeItemAt below still hits it.
                adapter.removeAllItems(listOf(message))
            } else {
                message.sendState = false
                message.isLoadingMsg = false
                adapter.updateItem(message)
            }
            adapter.removeItemAt(adapter.itemCount - 1)
        }
        etInputMsg?.let { ViewUtils.visible(it) }
        tvInputDefault?.let { ViewUtils.gone(it) }
        btnVoice?.let { ViewUtils.gone(it) }
        clearSelectedFiles()
    }

    /**
     * A sourceType of -1 means the send came from the user and needs a login; any other value
     * skips that check. The question row is added first and the loading row second, because
     * onMessageData, handleError and resetLastSendMsg all rely on that pair being last.
     */
    fun sendMessage(prompt: String, sourceType: Int = -1) {
        if (prompt.isEmpty()) {
            showMessage("\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a")
            return
        }
        if (!AppContext.get().checkNetwork(true)) {
            return
        }
        // Only user-started sends (sourceType -1) require login; other source types go on without
        // it.
        if (!AppContext.userData().userLogined() && sourceType == -1) {
            mainNavigator.openLogin()
            return
        }
        hideRecommendCard()
        setGuideVisible(false)
        hideSoftInput()
        // isMultimodal follows isSearchEnabled, and the capacities are those current at send time.
        val message = chatViewModel.createMessage(
            prompt,
            isSend = true,
            isMultimodal = isSearchEnabled,
            modelId = modelId,
            capacities = getMessageCapacities()
        )
        selectedMessage = message
        addMessageToAdapter(message)
        // The loading row is told whether the capacities include drawing.
        addMessageToAdapter(
            chatViewModel.getLoadingContentMessage(
                modelId,
                getMessageCapacities(),
                getMessageCapacities().contains("draw")
            )
        )
        lifecycleScope.launch { scrollToBottom() }
        // Image-edit sends go through sendPImg without setting isSending or starting the
        // timeout job.
        if (fromModifyImg) {
            sendPImg(prompt)
        } else {
            isSending = true
            // The reply is chained to chatViewModel.lastMsgId, and 0 means no single-model
            // override.
            sendStreamMessage(prompt, chatViewModel.lastMsgId, 0, null)
            val job = sendMsgJob
            // A timeout job left over from an earlier send is cancelled before the new one is
            // stored.
            if (job != null && job.isActive) {
                job.cancel()
            }
            // Give up on the reply when it takes longer than the timeout
            sendMsgJob = lifecycleScope.launch {
                sendMsgTimeoutCheck(this@AIChatFragment)
                streamCall?.cancel()
            }
        }
        // The attachments are cleared once the request has read them.
        fileSelected?.let { ViewUtils.gone(it) }
        clearSelectedFiles()
        // Reset together with the input, so the next send starts from seq 0 unless the reset-chat
        // event restores it.
        chatViewModel.seq = 0
        updateInputButtons(true)
    }

    /**
     * Clears the stream state and the favorite and keep-input flags first, so results of the
     * previous send cannot mix in. A singleModelId above 0 is sent in place of modelId, and the
     * returned call is kept in streamCall for cancelling.
     */
    fun sendStreamMessage(prompt: String, lastMsgId: String, singleModelId: Int, oMsg: Message?) {
        resetStreamState()
        fromFavorite = false
        keepInputState = false
        // Without stored config, a modelId of 0 or below is sent unchanged.
        if (modelId <= 0) {
            val configData = AppContext.storage().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            if (configData != null) {
                val model = configData.models.text.firstOrNull { it.isDefault }
                modelId = model?.modelId ?: 1
            }
        }
        ivScrollBottom?.let { ViewUtils.gone(it) }
        // Capacities are taken for oMsg when one is given, or for the current input when it is
        // null.
        val capacities = getMessageCapacities(oMsg)
        chatViewModel.sendMsgStream(
            chatViewModel.sendType,
            fromTy,
            prompt,
            10000,
            if (singleModelId > 0) singleModelId else modelId,
            sessionId,
            switcherChatInputTopFast.isChecked,
            SendStreamCallback(this, prompt, singleModelId, capacities),
            temperature,
            capacities,
            isSearchEnabled,
            lastMsgId,
            0,
            isResend
        ) { call ->
            streamCall = call
        }
        // Kept for 100 ms after the request starts and then reset, so only this send goes out as a
        // resend.
        if (isResend) {
            lifecycleScope.launch {
                delay(100L)
                isResend = false
            }
        }
    }

    /**
     * The base page has no capacities, so every check for drawing in this class is false unless a
     * subclass overrides this.
     */
    open fun getMessageCapacities(oMsg: Message? = null): List<String> {
        return ArrayList()
    }

    fun updateSendIcon(isSearch: Boolean) {
        ivSendMsg.setImageResource(
            if (isSearch) R.drawable.icon_send_msg_true_with_search else R.drawable.icon_send_msg_true
        )
        ivStopReceive.setImageResource(
            if (isSearch) R.drawable.icon_stop_receive_msg_with_search else R.drawable.icon_stop_receive_msg
        )
    }

    /**
     * The rule card shows only with fast mode checked and text typed; image-edit pages show the
     * drawing rules instead of the chat rules.
     */
    fun updateTopFastInput() {
        if (switcherChatInputTopFast.isChecked && etInputMsg.text.length > 0) {
            if (fromModifyImg) {
                LingliRuleUtils.showDrawRule(
                    cardChatLingliRuleCount, modelName, getMessageCapacities().toMutableList(), mainNavigator
                )
            } else {
                LingliRuleUtils.showChatRule(
                    cardChatLingliRuleCount, modelName, getMessageCapacities().toMutableList(), mainNavigator
                )
            }
        } else {
            ViewUtils.gone(cardChatLingliRuleCount)
        }
        updateActivityFastSend()
    }

    /**
     * All observers are tied to this fragment's lifecycle. A value cast that does not match the
     * channel, such as Boolean or Model, throws inside the observer.
     */
    override fun subscribeEvents() {
        val chatBus = ChatBus.bus
        // On reset, the selection popup is dismissed and chatViewModel.seq is restored from the
        // newest message with a seq above 0. For example, rows with seq 3 and then 0 give seq 3.
        // If no such row exists, seq keeps its value.
        chatBus.subscribe<Any?>("receiver_ai_chat_reset_chat").observe(this, Observer { value ->
            val reset = value as Boolean
            if (reset) {
                lifecycleScope.launch {
                    LiveDataBus.bus.publish("receiver_select_pop_dismiss").postValue(true)
                }
                val adapter = chatAdapter
                if (adapter != null) {
                    for (item in adapter.getItems().reversed()) {
                        if (item is Message && item.seq > 0) {
                            chatViewModel.seq = item.seq
                            return@Observer
                        }
                    }
                    return@Observer
                }
            }
        })
        // Clears both the paged history and the list, then shows the guide card; the session ID is
        // left alone.
        chatBus.subscribe<Any?>("receiver_ai_chat_clear_all_msg").observe(this, Observer {
            netMessages.clear()
            chatAdapter?.setItems(ArrayList())
            setGuideVisible(true)
        })
        val appBus = AppBus
        // The last question is resent when there is one, and the open dialogs are closed.
        appBus.paySuccessEvent().observe(this, Observer {
            AndroidUiUtils.ifNotNull(selectedMessage, ResendMessageLambda(this))
            currentDialog?.dismiss()
            buyVipTipDialog?.dismiss()
        })
        // A model tagged draw, or one tagged all whose config entry has drawing as its only
        // capacity, opens a new image-edit page. Any other model is switched in place on this
        // page.
        chatBus.subscribe<Any?>("receiver_ai_chat_model_change").observe(this, Observer { value ->
            val model = value as Model
            var goDraw = model.filterTag == "draw"
            if (!goDraw && model.filterTag == "all") {
                val targetId = model.modelId
                val configData = AppContext.storage().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                // A model whose only capacity is drawing opens the drawing page
                goDraw = if (configData != null && configData.models.text.isNotEmpty()) {
                    val found = configData.models.text.firstOrNull { it.modelId == targetId }
                    val capacities = found?.core_capacities
                    capacities != null && capacities.size == 1 && capacities.contains("draw")
                } else {
                    false
                }
            }
            if (!goDraw) {
                // Picking the model already in use from an untagged list does nothing, except on
                // image-edit pages.
                if (model.filterTag.isEmpty() && AndroidUiUtils.isCurrentModel(model.modelId) && !fromModifyImg) {
                    return@Observer
                }
                if (!fromModifyImg) {
                    onEmptyState()
                }
                // The page's model fields are replaced before the hooks run, so onModelSwitched
                // and onModelChanged see the new model.
                modelId = model.modelId
                modelKey = model.modelKey
                modelName = model.modelName
                filterTag = model.filterTag
                bindAssistantData()
                onModelSwitched()
                clearSelectedFiles()
                onModelChanged()
                // When the model forces fast mode, the switch is turned on, and the mask takes the
                // taps (FastModeToast says why) so the switch cannot be turned off.
                val focusFast = chatViewModel.isFocusFast(modelId)
                if (focusFast) {
                    switcherChatInputTopFast.isChecked = true
                }
                ViewUtils.visibleOrGone(maskSwitcherChatInputTopFast, focusFast)
                ViewUtils.onDebouncedClick(maskSwitcherChatInputTopFast, FastModeToast)
                if (activity is AIChatActivity && chatAdapter != null) {
                    (activity as AIChatActivity).selectModel(model)
                }
                // Balance and gift count are refreshed for the new model.
                lifecycleScope.launch {
                    refreshLingliBalance()
                    refreshGiftCount()
                }
                return@Observer
            }
            (activity as? AIChatActivity)?.dismissDialog()
            // The new page opens with fromTy 1 and image-edit mode; this page stays as it is.
            mainNavigator.openAiChat(
                AIChatBundleData(
                    fromTy = 1,
                    fromTitle = "AI\u4fee\u56fe / \u56fe\u7247\u521b\u4f5c",
                    fromModelName = model.modelName,
                    fromModelID = model.modelId,
                    fromModifyImg = true
                )
            )
        })
        // The value must be a Float; it is used from the next stream request on.
        chatBus.subscribe<Any?>("receiver_ai_chat_creative_changed").observe(this, Observer { value ->
            temperature = value as Float
        })
        chatBus.subscribe<Any?>("receiver_ai_chat_behavior_HIDE").observe(this, Observer {
            hideSoftInputAndCollapse()
        })
        // Setting fromFavorite makes onMessageData append the pair instead of matching
        // placeholders, and makes onResume reload local data. The incoming session is adopted only
        // if none is set yet.
        chatBus.subscribe<Any?>("receiver_ai_draw_img_detail_favorite").observe(this, Observer { value ->
            val data = value as MsgStreamData
            // An empty sessionId is filled from the favorite's session and reported to the
            // activity before onStreamResult runs.
            setGuideVisible(false)
            fromFavorite = true
            if (sessionId.isEmpty()) {
                hideRecommendCard()
                sessionId = data.session_id
                notifySessionChanged()
            }
            onStreamResult(data)
        })
        appBus.lingliPaySuccessEvent().observe(this, Observer {
            refreshLingliBalance()
        })
        observeAudioResult()
    }

    /**
     * Handles each error code. Codes 10042, 2011, 2018 and 2019 return early: the loading row is
     * swapped for a subscription tip row and the question stays. Every other code ends in
     * resetLastSendMsg, which puts the question back into the input and removes both rows.
     */
    fun handleError(
        errorCode: Int,
        errorMsg: String,
        singleModelId: Int,
        curCapacities: List<String>,
        prompt: String
    ) {
        when (errorCode) {
            // VIP users get a tip dialog whose confirm runs HandleErrorSwitchAction with the
            // prompt. Others get the ad-or-buy dialog, whose close refreshes the balance.
            10033 -> {
                if (LingliRuleUtils.isVip()) {
                    showVipTipDialog(requireContext()) {
                        onConfirm = HandleErrorSwitchAction(this@AIChatFragment, prompt)
                    }
                } else {
                    requireContext().showFreeVipAdAndBuyVipDialog({ AdTipDialogConfigurer(this)(it); it.closeAction = { refreshLingliBalance() } }) { refreshGiftCount() }
                }
            }
            10042, 2011, 2018, 2019 -> {
                val adapter = chatAdapter
                // With no adapter this removal is skipped, but the tip row is still not added,
                // because addMessageToAdapter also needs the adapter.
                adapter?.removeItemAt((adapter?.itemCount ?: 0) - 1)
                addMessageToAdapter(chatViewModel.getTipSubscriptionContentMessage())
                if (errorCode == 2018) {
                    adDialog = requireActivity().showFreeVipAdAndBuyVipDialog(AdTipDialogConfigurer(this)) { refreshGiftCount() }
                } else {
                    buyVipTipDialog = requireActivity().showFreeVipBuyVipDialog(VipTipDialogConfigurer(this)) { refreshGiftCount() }
                }
                clearSelectedFiles()
                return
            }
            // Only asks the API handler to check for an expired login; the send is still rolled
            // back afterwards.
            20000, 20001 -> {
                NetLibary.getInstance().apiHandler.isLoginExpired()
            }
            2012 -> {
                showMessage("\u56e0\u4f7f\u7528\u91cf\u8fc7\u5927\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u5904\u7406")
                mainNavigator.openCustomerService()
            }
            2013, 2014, 2015 -> {
                if (errorMsg.isNotEmpty()) {
                    showMessage(errorMsg)
                } else {
                    showMessage("\u53d1\u9001\u5931\u8d25")
                }
            }
            // Looks up the model key and purchase link for the model the failed send used. An
            // empty content_type counts as text. BuyLingliDescCallback gets these values once the
            // description has loaded.
            2017 -> {
                var buyLingliUrl = ""
                var lingliModelKey = ""
                val configData = AppContext.storage().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                if (configData != null) {
                    // A singleModelId above 0 takes precedence over the page's modelId, the same
                    // way sendStreamMessage picks it.
                    val targetId = if (singleModelId > 0) singleModelId else modelId
                    lingliModelKey = configData.models.text.firstOrNull { it.modelId == targetId }?.modelKey ?: ""
                    buyLingliUrl = configData.profile.buyLingilUrl
                }
                val contentType = chatViewModel.content_type
                val type = if (contentType.isEmpty()) "text" else contentType
                val targetModelId = if (singleModelId > 0) singleModelId else modelId
                showLoading()
                mainViewModel.getLingliDesc(
                    lingliModelKey,
                    type,
                    targetModelId,
                    capacities = curCapacities,
                    resp = BuyLingliDescCallback(
                        this, Ref.ObjectRef<String>().apply { element = buyLingliUrl },
                        Ref.ObjectRef<String>().apply { element = lingliModelKey }, type, targetModelId, curCapacities
                    )
                )
            }
            else -> {
                if (errorMsg.isNotEmpty()) {
                    showMessage(errorMsg)
                } else {
                    showMessage("\u53d1\u9001\u5931\u8d25")
                }
                // Only codes without their own branch are reported to the analytics tracker.
                GravityEngineSDKUtil.trackAnswerFailed(modelName, errorCode)
            }
        }
        resetLastSendMsg()
    }

    fun addMessageToAdapter(msg: Message) {
        try {
            chatAdapter?.addItem(msg)
            // Every added row also dismisses any open selection popup through the bus.
            LiveDataBus.bus.publish("receiver_select_pop_dismiss").postValue(true)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    fun hideSoftInput() {
        val activity = activity
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    /**
     * Only an AIChatActivity host is told about the session; any other host is left alone.
     */
    fun notifySessionChanged() {
        (activity as? AIChatActivity)?.setSessionId(sessionId)
    }

    /**
     * Pages through the history with nextCursor until has_next is false. A call with isFirst
     * false, or one starting without a cursor, clears netMessages; the recursive calls use the
     * default.
     */
    fun loadMessages(isFirst: Boolean = true) {
        showLoading()
        if (!isFirst || nextCursor.isEmpty()) {
            netMessages.clear()
        }
        // The callback runs once per page and calls loadMessages again while has_next is true. If
        // a page with has_next returns an empty cursor, the next call clears the pages gathered so
        // far.
        chatViewModel.loadMsg(sessionId, nextCursor, fromModifyImg) { data ->
            appendNetMessages(data)
            nextCursor = data.next_cursor
            if (data.has_next) {
                loadMessages()
            } else {
                nextCursor = ""
                if (!fromModifyImg) {
                    // Only the complete history is saved, and only outside image-edit mode.
                    chatViewModel.saveMessagesToDB(netMessages)
                    loadRecommend()
                }
                // The recursive calls pass the default isFirst true, so setOthers runs after the
                // last page in every run that is not started with isFirst false.
                if (isFirst) {
                    setOthers()
                }
                finishLoading()
                if (netMessages.isNotEmpty()) {
                    chatViewModel.lastMsgId = netMessages.last().msg_id
                }
            }
        }
    }

    override fun onDestroy() {
        // An image-edit page with drawing capacity keeps its request running when destroyed; in
        // every other case the stream is cancelled.
        if (!fromModifyImg || !getMessageCapacities().contains("draw")) {
            streamCall?.cancel()
        }
        etInputMsg?.removeTextChangedListener(inputWatcher)
        rvChat?.clearOnScrollListeners()
        // The player is created if missing, only so that stop can be called on it.
        if (VoicePlayer.instance == null) {
            synchronized(VoicePlayer::class.java) {
                if (VoicePlayer.instance == null) {
                    VoicePlayer.instance = VoicePlayer()
                }
            }
        }
        VoicePlayer.instance!!.stop()
        AudioPlayManager.getInstance().release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A favorite that arrived while the page was hidden is picked up by reloading the
        // session's data.
        if (fromFavorite) {
            fromFavorite = false
            loadLocalData()
        }
        if (LingliRuleUtils.isLingliMode()) {
            // Fast mode only reacts to the switch in lingli mode; the listener is set again on
            // every resume.
            switcherChatInputTopFast.setOnCheckedChangeListener(FastChatCheckListener(this))
        }
        refreshLingliBalance()
        refreshGiftCount()
        updateTopFastInput()
    }

    override fun onStop() {
        // The public state is saved each time the page stops.
        if (!skipPublicUpdate) {
            chatViewModel.updatePublic(sessionId, isPublic) { }
        }
        if (VoicePlayer.instance == null) {
            synchronized(VoicePlayer::class.java) {
                if (VoicePlayer.instance == null) {
                    VoicePlayer.instance = VoicePlayer()
                }
            }
        }
        // The player is only stopped when it reports that it is listening.
        if (VoicePlayer.instance!!.isListening() == true) {
            if (VoicePlayer.instance == null) {
                synchronized(VoicePlayer::class.java) {
                    if (VoicePlayer.instance == null) {
                        VoicePlayer.instance = VoicePlayer()
                    }
                }
            }
            VoicePlayer.instance!!.stop()
        }
        super.onStop()
    }

    fun setSendFlag(sent: Boolean) {
        isSent = sent
    }

    open fun hideRecommendCard() {
        // Subclasses that hide a real card should still set isSent, because sendMessage and
        // onSendClick call this before every send.
        isSent = true
    }

    fun openGallery(images: List<String>, position: Int) {
        // Each URL becomes a network image, and the gallery opens at the given position with
        // deleting turned off.
        val medias = ArrayList<MixMedia>()
        for (image in images) {
            medias.add(MixMedia(mediaType = 1, url = image, isNetwork = true))
        }
        val builder = GalleryActivity.Builder()
        builder.setMedias(medias)
        builder.setPosition(position)
        builder.setDeletable(false)
        builder.start(requireActivity())
    }

    /**
     * Only non-VIP users outside image-edit mode see the gift row. The free count comes from the
     * stored rule config: the chat category by a fixed name, the row matching modelName, and the
     * first text or draw capacity. A free count of 0, or no match, is treated as unlimited.
     */
    open fun refreshGiftCount() {
        if (!LingliRuleUtils.isVip() && !fromModifyImg) {
            val configData = AppContext.storage().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            var chatModelKey = ""
            if (configData != null) {
                chatModelKey = configData.models.text.firstOrNull { it.modelId == modelId }?.modelKey ?: ""
            }
            mainViewModel.checkPlan("text", chatModelKey) { data ->
                val tvGiftCount = tvChatGiftCount
                val buyVipView = containerBuyVip
                val name = modelName
                val ruleData = AppContext.storage().stableStorage()
                    .getEntity("lingli_rule_config", object : TypeToken<ModelRuleData>() {}.type) as ModelRuleData?
                val category = ruleData?.items?.firstOrNull { "AI\u5bf9\u8bdd" == it.category }
                val ruleModel = category?.models?.firstOrNull { name == it.model_name }
                val free = ruleModel?.items
                    ?.firstOrNull { "text" == it.capacity_key || "draw" == it.capacity_key }
                    ?.free ?: 0
                val isUnlimited = free == 0
                if (isUnlimited) {
                    tvGiftCount.text = "\u65e0\u9650\u6b21\u4f7f\u7528"
                    ViewUtils.visible(tvGiftCount)
                    ViewUtils.gone(buyVipView)
                } else if (!data.free_vip_last_day) {
                    if (data.today_remain > 0) {
                        tvGiftCount.text =
                            "\u4eca\u65e5\u5269\u4f59${data.today_remain}\u6b21\u514d\u5e7f\u544a\u8bd5\u7528"
                        ViewUtils.visible(tvGiftCount)
                        ViewUtils.gone(buyVipView)
                    } else if (data.tomorrow_remain > 0) {
                        tvGiftCount.text =
                            "\u660e\u65e5\u8fd8\u7ee7\u7eed\u6709${data.tomorrow_remain}\u6b21\u514d\u5e7f\u544a\u8bd5\u7528"
                        ViewUtils.visible(tvGiftCount)
                        ViewUtils.visible(buyVipView)
                    } else {
                        ViewUtils.gone(tvGiftCount)
                        ViewUtils.gone(buyVipView)
                    }
                } else {
                    ViewUtils.gone(tvGiftCount)
                    ViewUtils.gone(buyVipView)
                }
                // Runs after the texts are set, so a checked fast switch still hides the whole
                // row.
                updateGiftCountVisibility()
            }
        } else {
            ViewUtils.gone(containerChatGiftCount)
        }
    }

    open fun refreshLingliBalance() {
        if (LingliRuleUtils.isLingliMode()) {
            // The balance callback only refreshes the activity's fast-send entry.
            mainViewModel.getLingliBalance { updateActivityFastSend() }
        }
    }

    /**
     * Once stackFromEnd is on, it stays on unless editModel is true. It is turned on when the
     * content is taller than the app screen height minus AndroidUiUtils.dp2px(100).
     */
    fun updateStackFromEnd(isSlow: Boolean) {
        try {
            val manager = rvChat?.layoutManager as LinearLayoutManager
            if (manager.stackFromEnd && !isSlow) {
                return
            }
            manager.stackFromEnd =
                (rvChat?.computeVerticalScrollRange() ?: 0) > ScreenUtils.getAppScreenHeight() - AndroidUiUtils.dp2px(100)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Updates stacking first, then jumps to the last row. An empty list or a missing layout
     * manager only ends in a logged exception.
     */
    fun scrollToBottom() {
        try {
            updateStackFromEnd(false)
            val manager = rvChat?.layoutManager as LinearLayoutManager
            val lastPosition = (chatAdapter?.itemCount ?: 0) - 1
            manager.scrollToPositionWithOffset(lastPosition, Int.MIN_VALUE)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * With the record permission, either the speech page opens after a delay or voice input starts
     * here. Without it, a confirm dialog is shown, and its confirm runs
     * RecordVoicePermissionAction with the same goSpeechPage flag.
     */
    fun checkRecordVoicePermission(goSpeechPage: Boolean) {
        val activity = activity ?: return
        if (chatViewModel.isOpenRecodePermission(activity)) {
            if (goSpeechPage) {
                activity.lifecycleScope.launch {
                    openSpeechPageAfterDelay(this@AIChatFragment, goSpeechPage)
                }
            } else {
                voiceInit()
            }
        } else {
            showConfirmDialog(requireContext()) {
                setTitle("\u63d0\u9192")
                setWidthPercent(0.9f)
                setMessage("\u5c06\u5f00\u542f\u60a8\u7684\u9ea6\u514b\u98ce\u6743\u9650\u7528\u4e8e\u5f55\u97f3")
                setConfirmText("\u786e\u5b9a")
                setConfirm { RecordVoicePermissionAction(this@AIChatFragment, goSpeechPage).invoke() }
            }
        }
    }

    /** 页面已不可用（未附着、无 activity 或 view） */
    fun isInvalid(): Boolean = !isAdded || activity == null || view == null

    fun isKeyboardVisible(): Boolean = activity?.let { KeyboardUtils.isSoftInputVisible(it) } ?: false

    /** 流结束（出错、取消、无法解析）后恢复输入区，最后一条不再显示等待 */
    fun setSendingState() {
        isSending = false
        updateLastMessageWaiting()
        updateInputButtons(false)
    }

    /**
     * Same as setSendingState, under a second name.
     */
    fun updateSendingState() = setSendingState()

    /** 清空一次流式回复的状态 */
    fun resetStreamState() {
        streamContent = ""
        streamReasoning = ""
        streamFinished = false
        streaming = false
        pendingIds.clear()
        selectedCapacities.clear()
        searchStates.clear()
        lastStreamData = null
    }

    /** 排队等待超过 waitingShowTime 毫秒后显示加速入口 */
    fun showSpeed(waitingShowTime: Long) {
        // showSpeedTask gets the timing; this method only starts it on the lifecycle scope.
        lifecycleScope.launch { showSpeedTask(this@AIChatFragment, waitingShowTime) }
    }

    /**
     * Marks the last row as waiting, or not, and shows or hides the speed entry.
     */
    fun showSpeedView(show: Boolean) = updateLastMessageWaiting(show)

    /** 把收到的一段回复按块显示到最后一条消息上（后续片段排队，见 showLocalStreamTask） */
    fun showLocalStreamWithData(
        content: String,
        contentType: String = "common",
        isFirst: Boolean = false,
        drawContent: DrawContentData? = null
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Each call starts its own coroutine with a fresh position counter, so every chunk
            // starts counting at its own beginning.
            showLocalStreamTask(this@AIChatFragment, content, Ref.IntRef(), contentType, isFirst)
        }
    }

    /** 本地数据库里的消息读出后显示 */
    fun loadLocalDataOnSuccess(data: List<Message>) {
        // Replaces the list with the stored rows. The newest row's ID chains the next send, and
        // then the normal recommend and send-button setup runs.
        chatAdapter?.setItems(data)
        if (data.isNotEmpty()) {
            chatViewModel.lastMsgId = data.last().msg_id
        }
        loadRecommend()
        setOthers()
    }

    /**
     * This method and every open method below do nothing in this class. The send, load,
     * model-change and voice paths above call them, so a subclass must override them for those
     * steps to have any effect.
     */
    open fun onEmptyState() {}

    open fun onInputRefresh() {}

    open fun onMessageClick(itemMsg: Message, position: Int) {}

    /**
     * In image-edit mode this is the only send path; sendMessage has already added the question
     * and loading rows before calling it.
     */
    open fun sendPImg(prompt: String) {}

    open fun onMessageAction(itemMsg: Message) {}

    open fun onMessageLongClick(itemMsg: Message, position: Int) {}

    open fun clearSelectedFiles() {}

    open fun delEditMessage() {}

    open fun onModelSwitched() {}

    open fun onModelChanged() {}

    open fun observeAudioResult() {}

    open fun editMessage(itemMsg: Message, position: Int) {}

    open fun playMessage(itemMsg: Message, position: Int) {}

    open fun speedPImg(itemMsg: Message) {}

    open fun onInitData() {}

    open fun switchModelReCreateDialog(itemMsg: Message, position: Int) {}

    open fun onMessageRetry(itemMsg: Message, position: Int, modelId: Int) {}

    open fun onSendButtonState() {}

    /**
     * Called after each completed history load and on the path for new chats.
     */
    open fun loadRecommend() {}

    open fun bindAssistantData() {}
}
