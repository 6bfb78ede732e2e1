/*
 * Runs a chat-style image drawing screen. It holds a list of DrawMessage items, a tag-aware prompt
 * input, and bottom sheets for drawing params and prompt tags. submitDraw gathers the input text,
 * the image URLs sorted by quote type, the selected prompt ids and the collected params, then
 * passes them through sendDraw to drawViewModel.drawImg; the reply either appends messages and
 * refreshes balances, or maps its error code to a dialog, toast or navigation. Taps on a message's
 * buttons go through handleOperationBtn or handleDraw, and the drawing flag blocks a second redraw
 * while one is in flight. drawViewModel.typeBottomView records which sheet is open (0 none, 1
 * params, 2 prompt); the toggle and hide methods write it first, then updateParamsArea and
 * updateBottomPromptViews redraw from it.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.stored
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.isDisplayed
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setTextOrHide
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.show
import com.android.base.utils.common.findIndex
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.Share3Native
import com.app.base.widget.dialog.showShareDialog
import com.app.base.widget.dialog.showToast
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.AIDrawActivity
import com.solvinix.mainapp.aidraw.card.params.AIDrawParamsNewCard
import com.solvinix.mainapp.aidraw.card.params.ParamsStore
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptCard
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptSelectedCard
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.solvinix.mainapp.aidraw.card.prompt.PromptTipClickListener
import com.solvinix.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.CheckParams
import com.solvinix.mainapp.aidraw.data.CheckParamsNew
import com.solvinix.mainapp.aidraw.data.DrawAllPromptData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.InPaint
import com.solvinix.mainapp.aidraw.data.LocalRedrawData
import com.solvinix.mainapp.aidraw.data.PromptTagData
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.aidraw.data.UpscaleData
import com.solvinix.mainapp.aidraw.data.changeList
import com.solvinix.mainapp.aidraw.data.isOperationBtn
import com.solvinix.mainapp.aidraw.dialog.AIDrawChangePop
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.aidraw.inputtag.prompt.TagPromptEditor
import com.solvinix.mainapp.aipimg.presentation.showBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showDescribedTipDialog
import com.solvinix.mainapp.aipimg.presentation.showSecondaryTipDialog
import com.solvinix.mainapp.aipimg.presentation.showSimpleTipDialog
import com.solvinix.mainapp.aipimg.presentation.showTipDescDialog
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.socket.WsMessageDispatcher
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.isLingliEnabled
import com.solvinix.mainapp.utils.isNewPolicy
import com.solvinix.mainapp.utils.showLingliRule
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.tools.Logger
import java.util.ArrayList
import javax.inject.Inject
import com.app.base.widget.dialog.showConfirmDialog

/**
 * Base for the draw screens. Most of the open hooks are empty here and canDraw returns false, so a
 * subclass must override canDraw before submitDraw will send anything. The list is typed Any, and
 * code that reads adapter items checks `is DrawMessage` before using them.
 */
open class AIDrawBaseFragment : BaseListFragment<Any>() {

    /**
     * Bundle data read from the "ai_draw_data" argument. sendDraw writes fromSessionId back into
     * it on the first successful reply, so later sends reuse that session.
     */
    val fromData by stored<AIDrawBundleData>("ai_draw_data")

    @Inject
    lateinit var drawAdapter: AIDrawAdapter

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Shared state for the screen, read and written throughout: typeBottomView, drawSelectedType,
     * drawSelectedImg, bottomWaitTip and waitingShowTime all live here.
     */
    val drawViewModel by viewModels<AIDrawViewModel>()
    internal val aiVideoViewModel by viewModels<AIVideoViewModel>()

    internal var queueDialog: BaseDialog? = null
    internal var lingliTipDialog: BaseDialog? = null
    /**
     * Kept so that other code holding this fragment can reach the open dialog. queueDialog is only
     * set on the old-policy path of showQueueFullDialog.
     */
    internal var buyVipDialog: TipFreeVipBuyVipDialog? = null
    private var promptPopup: AIDrawChangePop? = null
    private var inputWatcher: TextWatcher? = null

    /**
     * onPromptTextChanged passes these cursor bounds and the two spans below to
     * TagPromptEditor.removeDeletedTags, together with inputWatcher.
     */
    internal var cursorStart: Int = 0
    internal var cursorEnd: Int = 0
    /**
     * When the editable becomes empty while this span was non-empty, onPromptTextChanged clears
     * every selected prompt instead of removing tags one by one.
     */
    internal var lastInputSpan: SpannableStringBuilder? = null
    internal var promptSpan: SpannableStringBuilder? = null

    internal var pendingCount: Int = 0
    /**
     * While true, onPromptTextChanged returns at once, so edits made in that window do not touch
     * the selected tags.
     */
    var promptSuppressed: Boolean = false
    /**
     * Set when handleDraw starts a button redraw and cleared on every exit from that flow. While
     * it is set, onButtonClick and handleDraw ignore new taps.
     */
    private var drawing: Boolean = false

    /**
     * Set when an inpaint button opens the local redraw screen, so a later handleDraw call can
     * carry the InPaint data. Both result paths of btnDrawImg reset it to null.
     */
    var localRedraw: LocalRedrawData? = null

    /**
     * Params config loaded from storage in onViewPrepared. toggleParams does nothing when it is
     * null or has no MJ entries.
     */
    private var paramsData: AIDrawParamsNewData? = null
    var paramsBehavior: BottomSheetBehavior<View>? = null
        private set
    internal var sheetOffset: Float = 0.0F
    /**
     * Count of selected prompt tags; clearSelectedPrompts resets it to 0.
     */
    internal var selectedCount = 0
    internal var promptData: DrawAllPromptData? = null
    var promptBehavior: BottomSheetBehavior<View>? = null
        private set
    var promptSelectedBehavior: BottomSheetBehavior<View>? = null
        private set

    /**
     * True until the prompt sheet opens for the first time. togglePrompt then loads its content
     * and binds the selected-prompt card once.
     */
    private var promptFirstOpen: Boolean = true

    var zoomInputBehavior: BottomSheetBehavior<View>? = null
        private set
    internal var zoomInputOffset: Float = 0.0F

    /**
     * True while a delayed showSpeedBtn pass is pending, so only one timer runs at a time.
     */
    private var speedBtnShown: Boolean = false

    /**
     * Hook called from onViewPrepared before the other init hooks; empty here.
     */
    protected open fun initTopViews() {}

    /**
     * Gate checked by submitDraw after the network check. The default false means this base class
     * never sends.
     */
    protected open fun canDraw(): Boolean = false

    /**
     * Back first collapses an open sheet. If typeBottomView is 1 and the params sheet is expanded
     * (state 3), it moves to collapsed (state 4), and hideAreaOnCollapse then calls
     * hideBottomArea. The prompt sheet follows the same pattern. Otherwise the host activity
     * finishes. Every path returns true, so the event is always consumed.
     */
    override fun onBackPressed(): Boolean {
        if (drawViewModel.typeBottomView == 1) {
            val behavior = paramsBehavior
            if (behavior != null && behavior.state == 3) {
                paramsBehavior?.state = 4
                return true
            }
        }

        if (drawViewModel.typeBottomView == 2) {
            val behavior = promptBehavior
            if (behavior != null && behavior.state == 3) {
                promptBehavior?.state = 4
                return true
            }
        }
        requireActivity().finish()
        return true
    }

    override fun provideLayout(): Any = R.layout.fragment_ai_draw_base

    /**
     * Setup order matters. The list and its adapter are wired first. The text watcher exists
     * before it is attached to the input. All sheet behaviors are created before the init hooks
     * run. The stored prompt is set into the input only after the hooks, and the view model's
     * config, task and upload loading start last.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpList()
        // Tracks the text around each edit so removed prompt tags can be detected
        inputWatcher = InputTextWatcher(this)

        // The shared TagPromptEditor instance is bound to this input. onPromptTextChanged later
        // asks it to drop tags that were deleted from this same view.
        val editor = TagPromptEditor.instance
        val etInputMsg = requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)
        editor.bindEditText(etInputMsg)

        val etInputMsg2 = requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)
        etInputMsg2.requestFocus()
        etInputMsg2.setFocusable(true)
        etInputMsg2.setFocusableInTouchMode(true)
        etInputMsg2.addTextChangedListener(inputWatcher)
        try {
            val root = requireView().findViewById<CoordinatorLayout>(R.id.rootDraw)
            // When the root's bottom edge moves up, the list jumps to its last item so the newest
            // message stays visible above the raised area.
            root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    scrollToBottom()
                }
            }
            root.addOnLayoutChangeListener(AIDrawInputLayoutChangeListener(this))
        } catch (e: Exception) {
            Logger.e("error: $e")
        }

        // The "show_account_login" flag hides the tips entry here. share reads the same flag to
        // choose between the plain share dialog and the server-loaded share flow.
        val isShowAccountLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        val ivAIDrawTipsEntry = requireView().findViewById<ImageView>(R.id.ivAIDrawTipsEntry)
        ivAIDrawTipsEntry.setVisible(!isShowAccountLogin)
        requireView().findViewById<ImageView>(R.id.ivAIDrawTipsEntry).setOnClick {
            requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).show()
        }

        requireView().findViewById<ImageView>(R.id.ivZoomInput).setOnClick(ZoomInputClick(this))

        zoomInputBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea))
        zoomInputBehavior?.addBottomSheetCallback(AIDrawInputZoomSheetCallback(this))

        // The cast yields null when nothing is stored. The params card is bound only while
        // ParamsStore has no collected params, so a store that already holds selections is not
        // overwritten by the saved defaults.
        paramsData = AppContext.storageManager().drawMJParamsStorage().getObject(
            "data_draw_mj_params_new", object : TypeToken<AIDrawParamsNewData>() {}.type
        ) as AIDrawParamsNewData?
        if ((ParamsStore.collectCheckParams() as ArrayList<*>).isEmpty()) {
            initParamsCard()
        }

        requireView().findViewById<ImageView>(R.id.btnParamsVertical).setOnClick(SetParamsClick(this))
        requireView().findViewById<ImageView>(R.id.btnParams).setOnClick(SetParamsClick(this))

        // A collapsed params or prompt sheet closes the whole bottom area; the joined sheet pieces
        // don't, so this step stands beside them. hideBottomArea returns early when already 0.
        val hideAreaOnCollapse = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == 4) {
                    hideBottomArea()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        // Each behavior returned by BottomSheetBehavior.from gets its own callback plus the shared
        // collapse callback. A collapse to state 4 therefore always resets typeBottomView to 0.
        paramsBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomParamsArea))
        paramsBehavior?.addBottomSheetCallback(AIDrawBottomSheetCallback(this))
        paramsBehavior?.addBottomSheetCallback(hideAreaOnCollapse)

        promptData = AppContext.storageManager().drawMJPromptStorage().getObject(
            "data_draw_mj_prompt", object : TypeToken<DrawAllPromptData>() {}.type
        ) as DrawAllPromptData?

        requireView().findViewById<ImageView>(R.id.btnPromptVertical).setOnClick(SetPromptClickOne(this))
        requireView().findViewById<ImageView>(R.id.btnPrompt).setOnClick(SetPromptClickTwo(this))
        requireView().findViewById<TextView>(R.id.tvPromptSelectedNum)?.setOnClick(SetPromptCollapse(this))

        requireView().findViewById<TextView>(R.id.tvPromptSelectedClear).setOnClick(SetPromptClear(this))

        promptBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptArea))
        promptBehavior?.addBottomSheetCallback(AIDrawPromptSheetCallback(this))
        promptBehavior?.addBottomSheetCallback(hideAreaOnCollapse)

        // Only its own callback is attached here. Collapsing this sheet alone does not close the
        // bottom area.
        promptSelectedBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptSelectedArea))
        promptSelectedBehavior?.addBottomSheetCallback(AIDrawPromptSelectedSheetCallback(this))

        // Subclass hooks run after every sheet behavior exists, so they can read paramsBehavior,
        // promptBehavior and the others.
        initTopViews()
        initBottomViews()
        initInputViews()
        initImageViews()
        initDrawButton()
        initGuideViews()
        // A prompt passed in the bundle pre-fills the input. Focus is requested first so the text
        // lands in an active field.
        if (fromData.prompt.isNotEmpty()) {
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).requestFocus()
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setFocusable(true)
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setFocusableInTouchMode(true)
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setText(fromData.prompt)
        }

        // History and extra data load before the view model fetches config, task settings and
        // upload setup.
        initHistory()
        initExtraData()
        drawViewModel.initConfigData()
        drawViewModel.initTaskConfig()
        drawViewModel.initUpload(requireContext())
    }

    /**
     * Clears the screen for a new send: it hides the guide, the prompt tip card (via null data),
     * the open sheet and the keyboard. It then issues the request. The callback treats a non-empty
     * message_id as success and anything else as an error to route by code. Both outcomes show the
     * draw button again, since submitDraw hid it before calling here.
     */
    fun sendDraw(
        drawType: String,
        inputContent: String,
        imgUrl: List<String>,
        srefImgUrls: List<String>,
        crefImgUrls: List<String>,
        checkPromptIds: List<Int>,
        checkParams: CheckParams?,
        checkParamsNew: List<CheckParamsNew>,
        drawBlendImgDimensions: String,
    ) {
        requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).hide()
        showPromptTip(null, null)
        hideBottomArea()
        hideKeyboard()
        // The socket connection is requested before the draw request is sent.
        WsMessageDispatcher.connect(requireContext())
        drawViewModel.drawImg(
            drawType,
            fromData.fromModelID,
            fromData.fromSessionId ?: "",
            imgUrl,
            srefImgUrls,
            crefImgUrls,
            inputContent,
            checkPromptIds,
            checkParams,
            checkParamsNew,
            drawBlendImgDimensions,
            requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked
        ) { message: DrawMessage ->
            if (message.message_id.isNotEmpty()) {
                // Only a reply in a session without an id fills fromSessionId. It then tells
                // AIDrawActivity the new id and title, so a later send passes that id to drawImg.
                val fromSessionId = fromData.fromSessionId
                if (fromSessionId == null || fromSessionId.isEmpty()) {
                    fromData.fromSessionId = message.session_id
                    val activity = activity
                    if (activity != null && activity is AIDrawActivity) {
                        activity.applySessionId(message.session_id)
                        activity.streamServerTitle(message.title ?: "")
                    }
                }
                // The wait tips are attached before the message is added, so the new row binds
                // with them. Balances and the speed button are refreshed after each successful
                // send.
                message.bottomWaitTipList = drawViewModel.bottomWaitTip
                addDrawMessage(message)
                scrollToBottom()
                drawViewModel.updateImgCount(fromData.fromModelID, message.remain)
                refreshLingliBalance()
                refreshGiftCountBalance()
                showSpeedBtn()
            } else {
                // Each known code picks a fixed reaction: login, toast, buy dialog, queue dialog
                // or customer service. Any other code is tracked with the model name and shown as
                // its error message, or a default text when that message is empty.
                when (message.errorCode) {
                    401 -> mainNavigator.openLogin()
                    2015 -> showToast(message.errorMsg)
                    2017 -> showBuyLingliTipDialog()
                    10033 -> showQueueFullDialog()
                    10042 -> showBuyVipTipDialog()
                    2011 -> showBuyVipTipDialog()
                    2012 -> {
                        showToast("因使用量过大，请联系客服处理")
                        mainNavigator.openCustomerService()
                    }
                    2013 -> showToast(message.errorMsg)
                    else -> {
                        GravityEngineSDKUtil.trackDrawSendFailed(fromData.fromModelName, message.errorCode)
                        val errorMsg = message.errorMsg
                        showToast(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
                    }
                }
                // The failure hook gets an empty message id, since no message was created.
                onSendDrawFailed("")
                // submitDraw cleared the input before sending. For these two types the typed text
                // is put back, with the cursor placed at its end.
                if (drawType == "TextToImg" || drawType == "ImgToImg") {
                    view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.let { input ->
                        input.setText(inputContent)
                        input.setSelection(inputContent.length)
                    }
                }
            }
            // The draw button and bottom actions return on both success and failure.
            requireView().findViewById<TextView>(R.id.btnDraw).show()
            setBottomActionVisible(true)
        }
    }

    /**
     * Resets the selection everywhere it is kept: the local count, the count label (text reset,
     * then hidden by setTextOrHide(null)), the listeners on the "receiver_ai_draw_clear_selected"
     * channel, and SelectedPromptIds.
     */
    internal fun clearSelectedPrompts() {
        selectedCount = 0
        view?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.let { tvPromptSelectedNum ->
            tvPromptSelectedNum.text = "已选：0"
            tvPromptSelectedNum.setTextColor(
                cn.gravity.android.AndroidUiUtils.getColorCompat(tvPromptSelectedNum, R.color.font_f17)
            )
            tvPromptSelectedNum.setTextOrHide(null)
        }
        AIDrawEventBus.liveBus.channel<Boolean>("receiver_ai_draw_clear_selected")
            .postValue(true)
        SelectedPromptIds.clearIds()
    }

    // Sets up the change popup: a picked option redraws, a dismiss without a pick restores the button
    private fun showPromptPopup(
        data: ButtonData,
        btnParentPos: Int,
        itemMsg: DrawMessage,
    ) {
        // A single popup is created lazily and reused for every change button.
        if (promptPopup == null) {
            promptPopup = AIDrawChangePop(requireContext())
        }
        // Both listeners are replaced on each call and share one fresh BooleanRef. Through it, the
        // dismiss listener can tell whether the item listener ran first.
        promptPopup?.let { popup ->
            val clicked = Ref.BooleanRef()
            popup.setOnItemClickListener(AIDrawButtonDialogCallback(clicked, this, data, btnParentPos, itemMsg))
            popup.setOnDismissListener(AIDrawPopupDismissListener(clicked, this, data, btnParentPos, itemMsg))
        }
    }

    protected open fun initInputViews() {
    }

    protected open fun initImageViews() {
    }

    @SuppressLint("SetTextI18n")
    override fun subscribeEvents() {
        val bus = AIDrawEventBus.liveBus
        // Draw state values from the bus are handed to the onDrawStateChanged hook, which is empty
        // here.
        bus.listen<Int>("receiver_ai_draw_set_state").observe(this, Observer<Int> { state ->
            onDrawStateChanged(state)
        })
        // The posted value is applied directly as the selected-prompt sheet's state.
        bus.listen<Int>("receiver_ai_draw_prompt_selected_set_state").observe(this, Observer<Int> { state ->
            promptSelectedBehavior?.state = state
        })
        // The prompt library posts each picked or dropped tag; the observer edits the input and the count.
        bus.listen<PromptTagData>("receiver_ai_draw_selected_area_num").observe(this, AIDrawPromptTagObserver(this))
        // Each pay event has two observers: one closes dialogs and one refreshes balances. A pay
        // result refreshes both balances; a lingli payment refreshes only the lingli balance.
        AppEventBus.payResultEvent().observe(this, DismissDialogsObserver(0, this))
        AppEventBus.payResultEvent().observe(this, Observer {
            refreshLingliBalance()
            refreshGiftCountBalance()
        })
        AppEventBus.lingliPaySuccessEvent().observe(this, DismissDialogsObserver(1, this))
        AppEventBus.lingliPaySuccessEvent().observe(this, Observer {
            refreshLingliBalance()
        })
    }

    protected open fun initBottomViews() {
    }

    internal open fun onDrawStateChanged(state: Int) {
    }

    protected open fun initGuideViews() {
    }

    protected open fun initHistory() {
    }

    protected open fun initExtraData() {
    }

    protected open fun onRefButtonClick(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage) {
    }

    protected open fun onSendDrawFailed(msgId: String) {
    }

    /**
     * Shows the lingli rule card only while the fast switch is on and there is either trimmed
     * input text or a selected image. Otherwise the card is hidden. In every case updateSendButton
     * runs at the end.
     */
    fun checkLingliRule(isJudgeNoShow: Boolean = false) {
        if (requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked) {
            val etInputMsg = requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)
            val trim = etInputMsg.text?.trim()
            // `&&` binds tighter than `||`. So selected images alone are enough, even when the
            // input is null or blank.
            if (trim != null && trim.isNotEmpty() || drawViewModel.drawSelectedImg.selectedList.isNotEmpty()) {
                // With isJudgeNoShow true, a card already on screen is left as it is rather than
                // shown again.
                if (isJudgeNoShow) {
                    val card = requireView().findViewById<LingliRuleCard>(R.id.cardDrawLingliRuleCount)
                    if (!card.isDisplayed()) {
                        showLingliRule(
                            requireView().findViewById<LingliRuleCard>(R.id.cardDrawLingliRuleCount),
                            fromData.fromModelName,
                            mutableListOf("create"),
                            mainNavigator
                        )
                    }
                } else {
                    showLingliRule(
                        requireView().findViewById<LingliRuleCard>(R.id.cardDrawLingliRuleCount),
                        fromData.fromModelName,
                        mutableListOf("create"),
                        mainNavigator
                    )
                }
            } else {
                requireView().findViewById<LingliRuleCard>(R.id.cardDrawLingliRuleCount).hide()
            }
        } else {
            requireView().findViewById<LingliRuleCard>(R.id.cardDrawLingliRuleCount).hide()
        }
        updateSendButton()
    }

    /**
     * Wires the list to drawAdapter, which serves as both data manager and adapter, and installs
     * the click listener that routes every per-message action.
     */
    private fun setUpList() {
        requireView().findViewById<RecyclerView>(R.id.rvDraw).apply {
            setRefreshEnabled(false)
            // Turning off change animations makes updateItem rebind a row in place without a
            // cross-fade.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(drawAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = drawAdapter
            drawAdapter.setClickListener(object : AIDrawAdapter.DrawActionListener {
                override fun onRefresh() {
                    hideKeyboard()
                    hideBottomArea()
                }

                // Order of checks: network, then the drawing flag, then operation buttons, which
                // never redraw. Keys in changeList open the popup and mark the button state 3
                // without drawing. Every other key is marked state 4 and passed to handleDraw
                // straight away.
                override fun onButtonClick(
                    data: ButtonData,
                    btnParentPos: Int,
                    itemMsg: DrawMessage,
                    view: View,
                ) {
                    try {
                        if (!AppContext.networkChecker().checkNetwork(true)) {
                            return
                        }
                        // Taps are ignored while a handleDraw request is in flight.
                        if (drawing) {
                            return
                        }

                        if (isOperationBtn(data.button_key)) {
                            handleOperationBtn(data, btnParentPos, itemMsg)
                            return
                        }

                        // The copy goes to the popup and to handleDraw. updateButtonState matches
                        // buttons by button_key in the message's own list, so state changes land
                        // on the message's button, not on this copy.
                        val newData = data.copy()
                        val refreshBtnState = if (changeList.contains(data.button_key)) {
                            showPromptPopup(newData, btnParentPos, itemMsg)
                            promptPopup?.let { popup ->
                                val containerBottom =
                                    requireView().findViewById<LinearLayout>(R.id.containerBottom)
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                val bottomLocation = IntArray(2)
                                containerBottom.getLocationOnScreen(bottomLocation)
                                // Show above the button when the bottom bar would cover the dropdown
                                val showUpward = location[1] + view.height > bottomLocation[1]
                                // Example: the button's top is at y 1500 with height 100, and the
                                // bottom bar starts at 1550. Since 1600 > 1550, the popup opens
                                // above, at the button's window y minus dp2px(110).
                                if (showUpward) {
                                    val position = IntArray(2)
                                    view.getLocationInWindow(position)
                                    popup.showAtLocation(
                                        view,
                                        Gravity.NO_GRAVITY,
                                        position[0],
                                        position[1] - cn.gravity.android.AndroidUiUtils.dp2px(110)
                                    )
                                } else {
                                    popup.showAsDropDown(view, 0, 0)
                                }
                            }
                            3
                        } else {
                            4
                        }

                        updateButtonState(data, btnParentPos, itemMsg, refreshBtnState)
                        if (refreshBtnState == 4) {
                            handleDraw(newData, btnParentPos, itemMsg)
                        }
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }

                // Opens the detail view for the first image only, and does nothing when the
                // message has no URLs.
                override fun onImageClick(itemMsg: DrawMessage) {
                    val urls = itemMsg.content?.urls
                    if (urls == null || urls.isEmpty()) return
                    val works = AIDrawWorks(
                        messageId = itemMsg.message_id,
                        modelId = fromData.fromModelID,
                        modelName = fromData.fromModelName,
                        imgUrl = itemMsg.content?.urls?.get(0)?.url ?: "",
                        imgThumbUrl = itemMsg.content?.urls?.get(0)?.thumb_url ?: "",
                        seed = itemMsg.content?.intermediate_result?.seed ?: ""
                    )
                    // Drafts whose subtype is "robot_draft" open with mode 1; every other subtype
                    // opens with mode 2.
                    mainNavigator.openAiDrawDetail(
                        works,
                        if (itemMsg.message_subtype != "robot_draft") {
                            2
                        } else {
                            1
                        }
                    )
                }

                override fun onPublicChanged(isPublic: Boolean, itemMsg: DrawMessage) {
                    if (!AppContext.networkChecker().checkNetwork(true)) {
                        return
                    }
                    drawViewModel.updatePublic(itemMsg.message_id, isPublic) {
                        // The local sync_square flag changes only when the reply has errorCode 0
                        // and an empty errorMsg.
                        if (it.errorCode == 0 && it.errorMsg.isEmpty()) itemMsg.content?.sync_square = isPublic
                    }
                }

                // The loading dialog is shown before the speed request; DrawSpeedCallback receives
                // the fragment and the message for the result.
                override fun onSpeedClick(itemMsg: DrawMessage) {
                    if (AppContext.networkChecker().checkNetwork(true)) {
                        showLoadingDialog()
                        drawViewModel.drawSpeed(itemMsg.message_id, DrawSpeedCallback(this@AIDrawBaseFragment, itemMsg))
                    }
                }

                override fun onTipClick(text: String) {
                }
            })
        }
        refreshCompleted()
        // The scroll listener is added after 500 ms, so scroll events in that first half second
        // are not handled.
        lifecycleScope.launch {
            delay(500L)
            requireView().findViewById<RecyclerView>(R.id.rvDraw)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Idle (state 0): the jump-to-bottom icon shows only while the list can
                        // still scroll down. Dragging (state 1): the open sheet and the keyboard
                        // are closed.
                        if (newState == 0) {
                            view?.findViewById<ImageView>(R.id.ivScrollBottom)?.setVisible(
                                requireView().findViewById<RecyclerView>(R.id.rvDraw).canScrollVertically(1)
                            )
                        } else if (newState == 1) {
                            hideBottomArea()
                            hideKeyboard()
                        }
                    }
                })
        }
    }

    /**
     * Handles only the four operation keys shown here; any other key does nothing.
     */
    private fun handleOperationBtn(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage) {
        when (data.button_key) {
            "ref" -> onRefButtonClick(data, btnParentPos, itemMsg)

            "share" -> try {
                share(itemMsg)
            } catch (e: Exception) {
                Logger.e("error: $e")
            }

            "favorite" -> if (AppContext.networkChecker().checkNetwork(true)) {
                // The request asks for the opposite of the button's current clicked value. The
                // callback receives that target value along with the button and the message.
                val isFavorite = !data.clicked
                drawViewModel.favoriteDraw(isFavorite, 0, itemMsg.message_id, HandleOperationCallback(this, data, btnParentPos, itemMsg, isFavorite))
            }

            "create_video" -> {
                // The video screen opens in image-to-video mode, using the first image's thumbnail
                // as its prompt image.
                val navigator = mainNavigator
                val thumbUrl = itemMsg.content?.urls?.get(0)?.thumb_url ?: ""
                navigator.openVideoCreate(
                    AIVideoBundleData(
                        isJumpCreate = true,
                        isImgToVideo = true,
                        createPromptImg = thumbUrl
                    )
                )
            }
        }
    }

    /**
     * Runs on every resume, so balances and switch state are re-read after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        val lingliEnabled = isLingliEnabled()
        // The fast row, and its listener, exist only when lingli is enabled. Each toggle
        // recomputes the gift-count row and the rule card.
        requireView().findViewById<LinearLayout>(R.id.containerDrawFast).setVisible(lingliEnabled)
        if (lingliEnabled) {
            requireView().findViewById<Switch>(R.id.switcherDrawFast)
                .setOnCheckedChangeListener { _, _ ->
                    updateGiftCountVisibility()
                    checkLingliRule()
                }
        }
        // The forced-fast check runs before checkLingliRule, so a switch turned on here is already
        // counted by the rule card and the send button.
        updateFastSwitch()
        refreshLingliBalance()
        refreshGiftCountBalance()
        checkLingliRule()
    }

    protected open fun setBottomActionVisible(isShow: Boolean) {
    }

    fun updateFastSwitch() {
        // When fast mode is forced for this model, the switch is turned on and a mask covers it.
        // The mask swallows taps (FocusFastClick toasts why), so the switch cannot be turned off.
        val focusFast = drawViewModel.isFocusFast(fromData.fromModelID)
        if (focusFast) {
            requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked = true
        }
        requireView().findViewById<View>(R.id.maskSwitcherDrawFast).setVisible(focusFast)
        requireView().findViewById<View>(R.id.maskSwitcherDrawFast).setOnClick(FocusFastClick)
    }

    /**
     * Under the old policy, the gift-count row follows the fast switch and the buy-VIP row opens
     * the subscribe page. Under the new policy, both gift-count views are hidden.
     */
    protected open fun refreshGiftCountBalance() {
        if (!isNewPolicy()) {
            updateGiftCountVisibility()
            requireView().findViewById<LinearLayout>(R.id.containerDrawBuyVip).setOnClick {
                mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.containerDrawGiftCount).hide()
            requireView().findViewById<TextView>(R.id.tvDrawGiftCount).hide()
        }
    }

    /**
     * Under the old policy the gift-count row shows only while fast mode is off. Under the new
     * policy this does nothing.
     */
    private fun updateGiftCountVisibility() {
        if (!isNewPolicy()) {
            val isFast = requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked
            requireView().findViewById<LinearLayout>(R.id.containerDrawGiftCount)
                .setVisible(!isFast)
        }
    }

    /**
     * ParamsStore and SelectedPromptIds are reached without an instance, so their contents outlive
     * this fragment. Clearing them here means the next draw screen starts with no params or prompt
     * ids.
     */
    override fun onDestroy() {
        super.onDestroy()
        ParamsStore.clearAllParams()
        SelectedPromptIds.clearIds()
    }

    /**
     * Errors from either branch are caught and logged, so a failed share never reaches the caller.
     */
    private fun share(itemMsg: DrawMessage) {
        try {
            // When the flag is set, the share dialog gets only the first image URL, with type 3.
            // Otherwise the works data is loaded first and ShareInfoAction handles the result.
            if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)) {
                showShareDialog(requireContext()) {
                    val url = itemMsg.content?.urls?.get(0)?.url ?: ""
                    setContent(Share3Native(image = url, type = 3))
                }
            } else {
                showLoadingDialog()
                drawViewModel.loadWorksDraw("", "", itemMsg.message_id, itemMsg.favorite, ShareInfoAction(this, itemMsg))
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * A reply that carries message_list is expanded into its items, and the wrapper itself is not
     * added. Example: a reply listing 4 messages adds 4 rows; a reply with a null or empty list
     * adds itself as 1 row.
     */
    protected fun addDrawMessage(msg: DrawMessage) {
        val messageList = msg.message_list
        if (messageList == null || messageList.isEmpty()) {
            drawAdapter.addItem(msg)
        } else {
            for (message in messageList) {
                drawAdapter.addItem(message)
            }
        }
    }

    /**
     * Stack-from-end is settled first, then the list jumps to its last item and the jump icon is
     * hidden. Any failure, including a missing view, is caught and logged.
     */
    fun scrollToBottom() {
        try {
            adjustStackFromEnd()
            val layoutManager = view?.findViewById<RecyclerView>(R.id.rvDraw)?.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(drawAdapter.size() - 1, Int.MIN_VALUE)
            view?.findViewById<ImageView>(R.id.ivScrollBottom)?.hide()
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Once stack-from-end is on it stays on; this method only ever turns it on. Example: with an
     * app screen height of 2000 and dp2px(150) at 450, the threshold is 1550. A scroll range of
     * 1600 turns it on; 1500 leaves it off.
     */
    private fun adjustStackFromEnd() {
        try {
            val layoutManager =
                view?.findViewById<RecyclerView>(R.id.rvDraw)?.layoutManager as LinearLayoutManager
            if (layoutManager.stackFromEnd) {
                return
            }
            layoutManager.stackFromEnd =
                (view?.findViewById<RecyclerView>(R.id.rvDraw)?.computeVerticalScrollRange()
                    ?: 0) > ScreenUtils.getAppScreenHeight() - cn.gravity.android.AndroidUiUtils.dp2px(150)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Every view here is derived only from typeBottomView. The top mask shows for either sheet, so
     * calling this alongside updateBottomPromptViews in any order gives the same result.
     */
    fun updateParamsArea() {
        requireView().findViewById<ImageView>(R.id.btnParams).setImageResource(
            if (drawViewModel.typeBottomView == 1) R.drawable.icon_params_true else R.drawable.icon_params_false)
        requireView().findViewById<ImageView>(R.id.btnParamsVertical).setImageResource(
            if (drawViewModel.typeBottomView == 1) R.drawable.icon_params_true else R.drawable.icon_params_false)
        requireView().findViewById<AIDrawParamsNewCard>(R.id.cardParamsNew)
            .setVisible(drawViewModel.typeBottomView == 1)
        requireView().findViewById<View>(R.id.placeHolderBottomOperateArea)
            .setVisible(drawViewModel.typeBottomView == 1)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomParamsArea)
            .setVisible(drawViewModel.typeBottomView == 1)
        requireView().findViewById<View>(R.id.maskTopArea)
            .setVisible(drawViewModel.typeBottomView != 0)
    }

    /**
     * The early return keeps repeated collapse callbacks from redrawing again. Dispatchers.Main
     * posts the coroutine, so the views update after the current caller, such as a sheet callback,
     * has returned.
     */
    fun hideBottomArea() {
        if (drawViewModel.typeBottomView == 0) return
        drawViewModel.typeBottomView = 0
        // Both redraws run, so both the prompt and the params views return to their closed look.
        lifecycleScope.launch(Dispatchers.Main) {
            updateBottomPromptViews()
            updateParamsArea()
        }
    }

    fun hideKeyboard() {
        val activity = getHostActivity()
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    fun hideInputFocus() {
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).clearFocus()
        requireView().findViewById<View>(R.id.maskInput).show()
    }

    /**
     * Does nothing without stored params that hold at least one MJ entry. From state 1 it goes to
     * 0; from 0 or 2 it goes to 1. For example, with the prompt sheet open, this switches straight
     * to the params sheet.
     */
    internal fun toggleParams() {
        val data = paramsData ?: return
        val mj = data.MJ
        if (mj == null || mj.isEmpty()) return
        if (drawViewModel.typeBottomView == 1) {
            drawViewModel.typeBottomView = 0
        } else {
            drawViewModel.typeBottomView = 1
        }
        updateParamsArea()
        updateBottomPromptViews()
        hideInputFocus()
    }

    /**
     * Needs stored prompt data with at least one item. It flips between 2 and 0, and moves to 2
     * from state 1.
     */
    internal fun togglePrompt() {
        val data = promptData ?: return
        val items = data.items
        if (items == null || items.isEmpty()) return
        if (drawViewModel.typeBottomView == 2) {
            drawViewModel.typeBottomView = 0
        } else {
            drawViewModel.typeBottomView = 2
            // The first opening alone shows the loading dialog, starts runClickPrompt in a
            // coroutine, and binds the selected card with an empty value. It then sets that card's
            // sheet to state 5, which is hidden.
            if (promptFirstOpen) {
                promptFirstOpen = false
                showLoadingDialog()
                lifecycleScope.launch { runClickPrompt() }
                val card = requireView().findViewById<AIDrawPromptSelectedCard>(R.id.cardPromptSelected)
                card.setFragment(this@AIDrawBaseFragment)
                card.bindData("")
                promptSelectedBehavior?.state = 5
            }
        }
        updateBottomPromptViews()
        updateParamsArea()
        hideInputFocus()
    }

    /**
     * Mirrors updateParamsArea for typeBottomView 2. The prompt card, its placeholder, both prompt
     * containers and the selected entry are shown together.
     */
    private fun updateBottomPromptViews() {
        requireView().findViewById<ImageView>(R.id.btnPrompt).setImageResource(
            if (drawViewModel.typeBottomView == 2) R.drawable.icon_prompt_true else R.drawable.icon_prompt_false)
        requireView().findViewById<ImageView>(R.id.btnPromptVertical).setImageResource(
            if (drawViewModel.typeBottomView == 2) R.drawable.icon_prompt_true else R.drawable.icon_prompt_false)
        requireView().findViewById<AIDrawPromptCard>(R.id.cardPrompt)
            .setVisible(drawViewModel.typeBottomView == 2)
        requireView().findViewById<View>(R.id.placeHolderBottomPromptArea)
            .setVisible(drawViewModel.typeBottomView == 2)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptArea)
            .setVisible(drawViewModel.typeBottomView == 2)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptSelectedArea)
            .setVisible(drawViewModel.typeBottomView == 2)
        requireView().findViewById<ConstraintLayout>(R.id.containerPromptSelectedEntry)
            .setVisible(drawViewModel.typeBottomView == 2)
        requireView().findViewById<View>(R.id.maskTopArea)
            .setVisible(drawViewModel.typeBottomView != 0)
    }

    /**
     * Nothing is bound when no params were stored. The niji default is set before bindData so the
     * card can use it while binding.
     */
    fun initParamsCard() {
        val data = paramsData
        if (data != null) {
            val paramsNewCard = requireView().findViewById<AIDrawParamsNewCard>(R.id.cardParamsNew)
            paramsNewCard.setDefaultVersionNiji(fromData.isDefaultVersionNiji)
            paramsNewCard.bindData(data)
        }
    }

    /**
     * Switches the draw button between the main-colored and the grey background, with white or
     * grey text to match.
     */
    fun setDrawButtonHighlight(isHighlight: Boolean) {
        requireView().findViewById<TextView>(R.id.btnDraw).setBackgroundResource(
            if (isHighlight) R.drawable.common_btn_bg_radius_25_main else R.drawable.common_btn_bg_radius_25_f9f9f9)
        requireView().findViewById<TextView>(R.id.btnDraw)
            .setTextColor(cn.gravity.android.AndroidUiUtils.getColorCompat(this, if (isHighlight) R.color.white else R.color.font_f21))
    }

    /**
     * Runs only when hosted by AIDrawActivity. The entry is enabled when the fast switch is on and
     * either the input has trimmed text or the type is "BlendImg" with at least one image.
     * Example: switch on, empty text, "ImgToImg" with 2 images gives false, because the type is
     * not "BlendImg".
     */
    protected fun updateSendButton() {
        val activity = activity
        if (activity != null && activity is AIDrawActivity) {
            var enable = true
            if (requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked) {
                val trim = requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).text?.trim()
                if ((trim == null || trim.isEmpty()) &&
                    (drawViewModel.drawSelectedType != "BlendImg" || drawViewModel.getSelectedImgSize() <= 0)
                ) {
                    enable = false
                }
            } else {
                enable = false
            }
            activity.updateLingliEntry(enable)
        }
    }

    /**
     * Checks run in order: network, canDraw, login, then required text. Only after all of them
     * pass is the input cleared and the draw and photo buttons hidden, so an early return leaves
     * the screen untouched.
     */
    fun submitDraw() {
        Logger.e(
            "this==SelectedAllParams==" + JsonUtils.toJson(ParamsStore.collectCheckParams())
        )
        if (!AppContext.networkChecker().checkNetwork(true)) {
            return
        }

        if (!canDraw()) return
        if (!AppContext.appDataSource().userLogined()) {
            mainNavigator.openLogin()
            return
        }
        // Only "TextToImg" and "ImgToImg" send input text, and for those types a blank input stops
        // the send. Other types send an empty string.
        val etTxt: String
        if (drawViewModel.drawSelectedType != "TextToImg" && drawViewModel.drawSelectedType != "ImgToImg") {
            etTxt = ""
        } else {
            etTxt = requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).text.toString()
            if (etTxt.trim().isEmpty()) return
        }
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setText("")
        requireView().findViewById<TextView>(R.id.btnDraw).hide()
        requireView().findViewById<ImageView>(R.id.btnPhotos).hide()

        // Three URL lists: plain images, style references and role references.
        val imgS: MutableList<String> = ArrayList()
        val srefImgS: MutableList<String> = ArrayList()
        val crefImgS: MutableList<String> = ArrayList()
        // For "TextToImg" all three lists stay empty.
        if (drawViewModel.drawSelectedType != "TextToImg") {
            if (drawViewModel.drawSelectedImg.httpList.isNotEmpty()) {
                // In "ImgToImg", only images with a quoteList entry are sent. An image quoted as
                // both "style" and "role" goes into both reference lists, and any other quote
                // value puts it in the plain list.
                if (drawViewModel.drawSelectedType == "ImgToImg") {
                    val drawSelectedImg = drawViewModel.drawSelectedImg
                    for (entry in drawSelectedImg.httpList.entries) {
                        if (drawSelectedImg.quoteList.containsKey(entry.key)) {
                            // Each quote type of an image routes its url to the matching list
                            drawSelectedImg.quoteList[entry.key]?.forEach { quote ->
                                when (quote) {
                                    "style" -> srefImgS.add(entry.value)
                                    "role" -> crefImgS.add(entry.value)
                                    else -> imgS.add(entry.value)
                                }
                            }
                        }
                    }
                } else {
                    // Types other than "ImgToImg" send every uploaded URL as a plain image.
                    for (entry in drawViewModel.drawSelectedImg.httpList.entries) {
                        imgS.add(entry.value)
                    }
                }
            }
            Logger.e("this==selectedImg==" + JsonUtils.toJson(imgS))
            Logger.e("this==selectedSrefImg==" + JsonUtils.toJson(srefImgS))
            Logger.e("this==selectedCrefImg==" + JsonUtils.toJson(crefImgS))
        }
        sendDraw(
            drawViewModel.drawSelectedType,
            etTxt,
            imgS,
            srefImgS,
            crefImgS,
            SelectedPromptIds.getIds(),
            null,
            ParamsStore.collectCheckParams(),
            drawViewModel.drawBlendImgType
        )
        // The local echo message lists every uploaded URL whatever its quote type. It is added
        // right after sendDraw issues the request.
        val strings: MutableList<String> = ArrayList()
        for (entry in drawViewModel.drawSelectedImg.httpList.entries) {
            strings.add(entry.value)
        }
        addDrawMessage(drawViewModel.createSendMessage(etTxt, strings))
        scrollToBottom()
    }

    /**
     * Updates the first button in group btnParentPos whose key matches, then redraws the message.
     * Only state 2 also marks the button as clicked. A null group returns silently; an index
     * outside the list throws and is caught and logged.
     */
    internal fun updateButtonState(
        data: ButtonData,
        btnParentPos: Int,
        itemMsg: DrawMessage,
        refreshBtnState: Int,
    ) {
        try {
            val adapter = drawAdapter
            val list = itemMsg.content?.buttons?.get(btnParentPos)?.list ?: return
            for (button in list) {
                if (data.button_key == button.button_key) {
                    button.btnState = refreshBtnState
                    if (refreshBtnState == 2) button.clicked = true
                    adapter.updateItem(itemMsg)
                    return
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Runs a button redraw for one message. The inpaint key without InPaint data opens the local
     * redraw screen instead of sending. Any other key marks the button state 4 and sends
     * btnDrawImg with the fast flag. On success the button goes to state 2; on failure it returns
     * to data.btnState.
     */
    fun handleDraw(
        data: ButtonData,
        btnParentPos: Int,
        itemMsg: DrawMessage,
        inPaint: InPaint? = null,
    ) {
        // A fast-mode confirmation or an inpaint round trip can reach here again; the flag stops a
        // second request while one is in flight.
        if (drawing) return

        // A fast-mode message cannot be redrawn with the fast switch off. The button goes to state
        // 1 and the block passed to showConfirmDialog turns the switch on and calls handleDraw again. The retry
        // passes this check because the switch is then on.
        if (itemMsg.fast_mode && !requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked) {
            updateButtonState(data, btnParentPos, itemMsg, 1)
            requireContext().showConfirmDialog {
                requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked = true
                handleDraw(data, btnParentPos, itemMsg, inPaint)
            }
            return
        }
        // From here on, every path either resets the flag or has a callback that resets it.
        drawing = true

        hideBottomArea()
        hideKeyboard()

        // localRedraw remembers the button, group and message, so a later call can pass InPaint
        // data. The button returns to its earlier state and the flag is cleared, since no request
        // was sent.
        if (data.button_key == "inpaint" && inPaint == null) {
            mainNavigator.openLocalRedraw(itemMsg.content?.urls?.get(0)?.url ?: "")
            localRedraw = LocalRedrawData(data, btnParentPos, itemMsg)
            updateButtonState(data, btnParentPos, itemMsg, data.btnState)
            drawing = false
            return
        }

        // Marked state 4 before the request; the callback moves it to 2 or back to the earlier
        // state.
        updateButtonState(data, btnParentPos, itemMsg, 4)

        drawViewModel.btnDrawImg(
            itemMsg.session_id,
            itemMsg.message_id,
            data.button_key,
            inPaint,
            UpscaleData(ParamsStore.isSyncSquareFlag()),
            requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked
        ) { message: DrawMessage ->
            if (message.message_id.isEmpty() && message.message_list.isNullOrEmpty()) {
                // A reply with no message id and no message list counts as a failure. Codes map as
                // in sendDraw, except that 2017 passes the button key so the cost dialog describes
                // that operation.
                when (message.errorCode) {
                    401 -> mainNavigator.openLogin()
                    2015 -> showToast(message.errorMsg)
                    2017 -> showBuyLingliTipDialog(data.button_key)
                    10033 -> showQueueFullDialog()
                    10042 -> showBuyVipTipDialog()
                    2011 -> showBuyVipTipDialog()
                    2012 -> {
                        showToast("因使用量过大，请联系客服处理")
                        mainNavigator.openCustomerService()
                    }
                    2013 -> showToast(message.errorMsg)
                    else -> {
                        GravityEngineSDKUtil.trackDrawSendFailed(fromData.fromModelName, message.errorCode)
                        val errorMsg = message.errorMsg
                        showToast(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
                    }
                }
                // data.btnState still holds the value from before the tap, because earlier state
                // changes were written to the message's own button.
                updateButtonState(data, btnParentPos, itemMsg, data.btnState)
                localRedraw = null
                drawing = false
            } else {
                message.bottomWaitTipList = drawViewModel.bottomWaitTip
                addDrawMessage(message)
                scrollToBottom()
                // State 2 also sets clicked on the message's button, through updateButtonState.
                updateButtonState(data, btnParentPos, itemMsg, 2)
                drawViewModel.updateImgCount(fromData.fromModelID, message.remain)
                refreshLingliBalance()
                refreshGiftCountBalance()
                localRedraw = null
                drawing = false
            }
        }
    }

    /**
     * Called after the input text changes. It does nothing when no prompt ids are selected or
     * while promptSuppressed is set.
     */
    internal fun onPromptTextChanged(editable: Editable) {
        if (!SelectedPromptIds.hasIds() || promptSuppressed) return
        // Example: the previous span held "cat, " and the field is now empty. Every selected
        // prompt is cleared, and removeDeletedTags is not called.
        if (editable.isEmpty()) {
            val lastSpan = lastInputSpan
            if (lastSpan != null && lastSpan.isNotEmpty()) {
                clearSelectedPrompts()
                return
            }
        }
        // In every other case the shared editor compares the old and new spans around the cursor
        // bounds, so deleted tags are removed from the selection.
        TagPromptEditor.instance.removeDeletedTags(
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg),
            inputWatcher, lastInputSpan, promptSpan, editable, cursorStart, cursorEnd
        )
    }

    /**
     * A null data value or an empty list hides the card. sendDraw relies on this by passing nulls.
     */
    fun showPromptTip(data: PromptTipData?, clickListener: PromptTipClickListener?) {
        if (data != null && data.list.isNotEmpty()) {
            val card = requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip)
            card.setClickListener(clickListener)
            card.bindData(data)
            requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip).show()
        } else {
            requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip).hide()
        }
    }

    /**
     * The send button is recomputed only after the balance call returns, and only when lingli is
     * enabled.
     */
    internal open fun refreshLingliBalance() {
        if (isLingliEnabled()) {
            mainViewModel.getLingliBalance {
                updateSendButton()
            }
        }
    }

    //刷新绘图进度
    protected fun refreshDrawProgress(data: DrawMessage) {
        // Merges a progress update into the matching row. Updates for ids not in the list are
        // ignored. A repeat with the same status, the same progress and the same first URL is
        // skipped, but only when the existing row already has URLs.
        try {
            val adapter = drawAdapter
            // The lookup matches on message_id over all adapter items, skipping those that are not
            // DrawMessage.
            val idx = adapter.getItems().findIndex {
                it is DrawMessage && it.message_id == data.message_id
            }
            if (idx < 0) return

            val existing = adapter.getItems()[idx]
            if (existing is DrawMessage) {
                // Example: the row has status 2, progress 40 and a URL, and the update is status
                // 2, progress 40 with the same URL, so nothing changes. Progress 60 would copy
                // every field and redraw the row.
                if (existing.status == data.status && existing.progress == data.progress) {
                    val urls = existing.content?.urls
                    if (urls != null && urls.isNotEmpty()) {
                        val oldUrl = existing.content?.urls?.get(0)?.url
                        val newUrl = data.content?.urls?.get(0)?.url
                        if (oldUrl == newUrl) return
                    }
                }
                existing.status = data.status
                existing.message_subtype = data.message_subtype
                existing.fail_reason = data.fail_reason
                existing.progress = data.progress
                existing.content = data.content
                existing.waiting = data.waiting
                existing.speed = data.speed
                existing.fast_mode = data.fast_mode
                adapter.updateItem(existing)
            }

            // Status 3 on the last row closes the change popup and scrolls to the end in a
            // coroutine.
            if (data.status == 3 && idx == adapter.getItems().size - 1) {
                promptPopup?.dismiss()
                lifecycleScope.launch {
                    scrollToBottom()
                }
            }
            // Every status 3 update vibrates for 100 ms, even one for a row not found above.
            if (data.status == 3) {
                VibrateUtils.vibrate(100L)
            }
            // Status 4 refreshes both balances.
            if (data.status == 4) {
                refreshLingliBalance()
                refreshGiftCountBalance()
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Builds the cost dialog from the stored "common_config". Without that config, groupKey and
     * the buy URL stay empty. The loading dialog covers the getLingliDesc call and is dismissed
     * when its result arrives.
     */
    internal fun showBuyLingliTipDialog(btnKey: String = "") {
        var buyLingilUrl: String? = ""
        var groupKey = ""
        val configData = AppContext.storageManager().stableStorage()
            .getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (configData != null) {
            // The group key comes from the first draw model whose id matches fromModelID, or is
            // empty when none matches.
            val model = configData.models.draw.firstOrNull { it.modelId == fromData.fromModelID }
            groupKey = model?.modelKey ?: ""
            buyLingilUrl = configData.profile.buyLingilUrl
        }
        // An empty btnKey, as used by sendDraw, describes the current draw type. handleDraw passes
        // the button key instead.
        val contentType = if (btnKey.isEmpty()) drawViewModel.drawSelectedType else btnKey
        showLoadingDialog()
        mainViewModel.getLingliDesc(groupKey, contentType) { data: ModelLingliDescData ->
            dismissLoadingDialog()
            // The new policy shows the described dialog, which needs the login state. The old
            // policy shows the original sum and the VIP sum side by side.
            if (isNewPolicy()) {
                lingliTipDialog = requireContext().showDescribedTipDialog(
                    data.new_policy.name,
                    data.new_policy.change_num_result.original_change_num_sum,
                    AppContext.appDataSource().userLogined(),
                    BuyLingliTipConfigurator(this, buyLingilUrl.orEmpty(), groupKey, contentType)
                )
            } else {
                lingliTipDialog = requireContext().showTipDescDialog(
                    data.new_policy.name,
                    data.new_policy.change_num_result.original_change_num_sum,
                    data.new_policy.change_num_result.vip_change_num_sum,
                    BuyLingliDescTipConfigurator(this, buyLingilUrl.orEmpty(), groupKey, contentType)
                )
            }
        }
    }

    /**
     * The dialog is kept in buyVipDialog.
     */
    private fun showBuyVipTipDialog() {
        buyVipDialog = requireActivity().showBuyVipDialog(BuyVipTipConfigurator(this))
    }

    /**
     * The simple dialog is used under the new policy, and the secondary dialog under the old
     * policy.
     */
    private fun showQueueFullDialog() {
        if (isNewPolicy()) {
            requireContext().showSimpleTipDialog(QueueFullSimpleConfigurator(this))
        } else {
            // The new-policy dialog is not kept.
            queueDialog = requireContext().showSecondaryTipDialog(QueueFullSecondaryConfigurator(this))
        }
    }

    /**
     * waitingShowTime is in seconds. For example, 5 waits 5000 ms; 0 or less does nothing.
     */
    private fun showSpeedBtn() {
        if (speedBtnShown) return
        val waitMs = drawViewModel.waitingShowTime * 1000L
        if (waitMs > 0L) {
            speedBtnShown = true
            // After the wait, the flag is cleared so the next successful send can start a new
            // timer.
            lifecycleScope.launch {
                delay(waitMs)
                speedBtnShown = false
                // The first message still waiting in the queue gets the speed-up button.
                (drawAdapter.getItems().firstOrNull { it is DrawMessage && it.waiting && !it.showSpeed && (it.status == 1 || it.status == 2) } as DrawMessage?)?.showSpeed = true
                // A full redraw, since the flagged row's index is not tracked.
                drawAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hook for setting up the draw button; empty here and called from onViewPrepared.
     */
    protected open fun initDrawButton() {
    }
}
