/*
 * Runs an image-modification chat screen on top of the edit chat fragment, but only when
 * fromModifyImg is set. When it is, initView hides the voice, speech and recommend controls,
 * preloads any given prompt image and sets the input hint. It also wires a bottom sheet that holds
 * a parameter panel for the current model. onModelChanged reads that model's parameter set from
 * cache and decides whether the panel and its two label buttons appear.
 * imgViewModel.typeBottomView is the shared switch: 1 means the panel is open and TYPE_DEFAULT
 * means the normal input row. sendPImg and speedPImg send requests through imgViewModel and update
 * the matching chat Message, while the sending flag keeps progress events from reloading the list
 * during a send.
 */
package com.solvinix.mainapp.aichat.presentation.img

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.aac.LiveBus
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.presentation.card.AIChatGuideCard
import com.solvinix.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.solvinix.mainapp.aichat.presentation.edit.AIChatEditFragment
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.aipimg.bus.AIPImgBus
import com.solvinix.mainapp.aipimg.card.AIPImgParamsCard
import com.solvinix.mainapp.aipimg.card.AIPImgParamsState
import com.solvinix.mainapp.aipimg.data.AIPImgCreateReqData
import com.solvinix.mainapp.aipimg.data.AIPImgParamsData
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.websocket.data.AIPImgStatusData
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import app.util.text.TextHelper
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Image-modify chat screen built on the edit fragment. It configures itself only when
 * fromModifyImg is true, and it swaps the bottom input area for a per-model image parameter
 * panel held in a bottom sheet.
 */
open class AIModifyImgChatFragment: AIChatEditFragment() {

    /**
     * True from the start of sendPImg until one second after a successful create, or right away on
     * failure. While it is true, progress events on the bus do not reload messages.
     */
    private var sending = false
    /**
     * Parameter set for the current model taken from the cached repair_params. When it is null or
     * its base is empty, onModelChanged hides the panel and toggleParams does nothing.
     */
    private var modelParams: AIPImgParamsModelParamsData? = null
    /**
     * Assigned only in initView after the fromModifyImg check. While it is null, onBackPressed
     * skips the collapse branch and finishes the activity.
     */
    private var paramsBehavior: BottomSheetBehavior<View>? = null
    /**
     * Absolute slide offset last accepted by onSlide, compared with the next one to tell the drag
     * direction. It is reset to 0 whenever the sheet collapses.
     */
    private var slideOffset2 = 0f

    /**
     * Derives the toggle icon and the visibility of the panel card, its placeholder and the sheet
     * container from typeBottomView. All of them show only when the value is 1, so callers change
     * typeBottomView first and then call this.
     */
    private fun updateBottomParamsVisibility() {
        requireView().findViewById<ImageView>(R.id.btnPImgParams).setImageResource(if (imgViewModel.typeBottomView == 1) R.drawable.icon_op_close_up else R.drawable.icon_params_black_down)

        ViewUtils.setVisible(requireView().findViewById<AIPImgParamsCard>(R.id.cardPImgParams), imgViewModel.typeBottomView == 1)
        ViewUtils.setVisible(requireView().findViewById<View>(R.id.placeHolderChatBottomOperateArea), imgViewModel.typeBottomView == 1)
        ViewUtils.setVisible(requireView().findViewById<QMUIFrameLayout>(R.id.containerChatBottomParamsArea), imgViewModel.typeBottomView == 1)
    }

    /**
     * Flips typeBottomView between 1 and TYPE_DEFAULT, with any value other than 1 becoming 1. It
     * then shows the mask over the message list, so a tap there closes the panel again through the
     * mask handler in initView.
     */
    private fun toggleParams() {
        // 判断modelParams是否有参数
        if (modelParams?.base.isNullOrEmpty()) {
            return
        }
            
        if (imgViewModel.typeBottomView == 1) {
            imgViewModel.typeBottomView = TYPE_DEFAULT
        } else {
            imgViewModel.typeBottomView = 1
        }

        updateBottomParamsVisibility()
        
        requireView().findViewById<EditText>(R.id.etInputMsg).clearFocus()

        ViewUtils.show(requireView().findViewById<View>(R.id.viewMaskInputMsgList))

        // The normal input row and the panel card are made opposite here: open panel means the
        // input row is hidden, default means the card is hidden.
        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.containerBottomNew), imgViewModel.typeBottomView == TYPE_DEFAULT)
        ViewUtils.setVisible(requireView().findViewById<AIPImgParamsCard>(R.id.cardPImgParams), imgViewModel.typeBottomView == 1)

    }

    /**
     * Finds the adapter item whose msg_id matches and sets its status to "wait". If no item
     * matches, the cast throws, the exception is logged and the list is left as it was.
     */
    private fun markMessageWaiting(msgId: String) {
        try {
            val pImgMessage = chatAdapter?.getItems()?.find { it is Message && it.msg_id == msgId } as Message
            pImgMessage.status = "wait"
            chatAdapter?.updateItem(pImgMessage)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * Builds the create request from the selected image URLs, the prompt, the current session and
     * model, the fast switch and the values held in AIPImgParamsState. The result callback then
     * decides between the success and error paths.
     */
    override fun sendPImg(prompt: String) {
        sending = true

        // 切换到消息列表
        setGuideVisible(false)

        val reqData = AIPImgCreateReqData(
            chatViewModel.getSelectedUrls(),
            prompt,
            sessionId,
            modelId,
            requireView().findViewById<Switch>(R.id.switcherChatInputTopFast).isChecked,
            image_size = AIPImgParamsState.resolution,
            aspect_ratio = AIPImgParamsState.imageSize
        )
        // A non-empty session_id counts as success. Any other result clears sending at once and
        // passes the error to handleError with the "draw" capacity.
        imgViewModel.pImgCreate(reqData) { result ->
            if (result.session_id.isNotEmpty()) {
                // 更新sessionId
                sessionId = result.session_id
                notifySessionChanged()

                // 清空输入框
                requireView().findViewById<EditText>(R.id.etInputMsg).setText("")
                onEmptyState()

                // 更新msg_id
                val messageA = result.message_a
                // The last adapter item is taken as this request's message and given the server
                // msg_id, so markMessageWaiting and later status updates can find it by id.
                val pImgMessage =
                    (chatAdapter?.getItem((chatAdapter?.size() ?: 0) - 1) as Message).apply {
                        this.msg_id = messageA.msg_id
                    }
                chatAdapter?.setItemAt(
                    (chatAdapter?.size() ?: 0) - 1,
                    pImgMessage
                )
                // When the server reports "wait", the message is marked waiting only after
                // waitingShowTimePImg seconds. For example, 3 gives a 3000 ms delay, while 0 or a
                // negative value skips the marking.
                if (messageA.status == "wait") {
                    val waitingShowTime = chatViewModel.waitingShowTimePImg
                    if (waitingShowTime * 1000L>0) {
                        lifecycleScope.launch {
                            delay(waitingShowTime * 1000L)
                            try {
                                // The fragment may be gone once the delay ends, so the coroutine
                                // stops before touching the adapter.
                                if (isInvalid()) return@launch

                                markMessageWaiting(messageA.msg_id)
                            } catch (e: Exception) {
                                Logger.error("error: $e")
                            }
                        }
                    }
                }

                refreshLingliBalance()
                refreshGiftCount()
                // sending stays true for one more second, so a progress event right after the
                // create does not trigger a reload.
                this.lifecycleScope.launch {
                    delay(1000L)
                    sending = false
                }
            } else {
                sending = false
                handleError(
                    result.errorCode, result.errorMsg, 0, mutableListOf("draw"), prompt
                )
            }
        }
    }

    /**
     * Always reports the back press as handled. If the panel is open and its sheet is expanded,
     * the first press only collapses it; otherwise the hosting activity is finished.
     */
    override fun onBackPressed(): Boolean {
        // 参数面板展开时先收起
        if (imgViewModel.typeBottomView == 1 && paramsBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            paramsBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        requireActivity().finish()
        return true
    }
    /**
     * Everything after the fromModifyImg check, including the bottom sheet setup, runs only on the
     * modify-image path. Other screens keep the base behaviour.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        if (!fromModifyImg) {
            return
        }
        chatViewModel.sendType = 4
        setDrawOn(true)
        imgViewModel.initTaskConfig()

        ViewUtils.hide(requireView().findViewById<HorizontalScrollView>(R.id.svBottomNew))
        ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivSpeech))
        ViewUtils.hide(requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard))
        ViewUtils.hide(requireView().findViewById<ImageView>(R.id.btnVoice))
        // The top tip is shown only when no account login is shown and the host is an
        // AIChatActivity, because the title comes from that activity.
        if (!isShowAccountLogin && activity != null && activity is AIChatActivity) {
            val chatTitle = (activity as AIChatActivity).getChatTitle()
            requireView().findViewById<AIChatGuideCard>(R.id.cardDefaultGuide).showTopTip(
                fromInputTopTipIcon ?: "",
                fromInputTopTipGif ?: "",
                chatTitle,
                fromInputTopTip?:""
            )
        }
        // A preset prompt image is added as both a local URI and an HTTP URL entry and shown in
        // the file strip. Setting isSearchEnabled to true changes how onSlide lays out the bottom
        // area.
        if(!promptImg.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etInputMsg)?.let { ViewUtils.show(it) }
            requireView().findViewById<TextView>(R.id.tvInputDefault)?.let { ViewUtils.hide(it) }

            // 自动添加图片
            val data = AIChatSelectedFileCardItemData(
                fileUri = promptImg!!.toUri(),
                fileUrl = promptImg ?: "",
                isUploadFail = false
            )
            chatViewModel.addSelectedImg(data.fileUri)
            chatViewModel.addSelectedHttpImg(data.fileUri, data.fileUrl)
            requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected)?.apply {
                ViewUtils.show(this)
                updateItem(data, false)
            }
            isSearchEnabled = true
            chatViewModel.content_type = "image_url"
        }
        // Hint precedence: fromInputTip if set. Otherwise the cached common config's
        // inputModifyImgTip, only if the config exists and the tip is non-empty. Otherwise the
        // hint is left as it is.
        if (fromInputTip.isNullOrEmpty()) {
            val sharedPrefHelper = AppContext.storageManager().stableStorage()
            val data = sharedPrefHelper.getEntity<ConfigData>("common_config", object : CacheTypeToken<ConfigData>(){}.type)
            if (data != null) {
                AndroidUiUtils.ifNotEmpty(data.chat.inputModifyImgTip) {
                    requireView().findViewById<EditText>(R.id.etInputMsg).hint = data.chat.inputModifyImgTip
                }
            }
        } else {
            requireView().findViewById<EditText>(R.id.etInputMsg).hint = fromInputTip ?: ""
        }
        // These three views are set visible after both hint branches whether or not a prompt image
        // was given.
        ViewUtils.hide(requireView().findViewById<TextView>(R.id.tvInputDefault))
        ViewUtils.show(requireView().findViewById<EditText>(R.id.etInputMsg))
        ViewUtils.show(requireView().findViewById<ImageView>(R.id.ivAddFile))

        // 登录页不显示示例
        if (!isShowAccountLogin) {
            // The example link opens the in-app browser with promptModifyImgGuideUrl, or with a
            // fixed fallback address when that value is empty.
            ViewUtils.show(requireView().findViewById<TextView>(R.id.tvSeeModifyImgExample))
            ViewUtils.setOnClick(requireView().findViewById<TextView>(R.id.tvSeeModifyImgExample)) {
                AppContext.appRouter().build("/app_browser/browser")
                    .withString(
                        "url_key", chatViewModel.promptModifyImgGuideUrl.ifEmpty {
                            "https://guide.example/docx/modify-img"
                        }
                    ).navigation()
            }
        }

        // Runs after the input views are set up, so the parameter labels and panel match the model
        // the screen opened with.
        onModelChanged()

        // 设置点击监听器
        ViewUtils.setOnClick(requireView().findViewById<ImageView>(R.id.btnPImgParams)) {
            lifecycleScope.launch {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    delay(100)
                }

                toggleParams()
            }
        }

        ViewUtils.setOnClick(requireView().findViewById<TextView>(R.id.tvInputPImgParamsSize)) {
            // 进入修改参数
            lifecycleScope.launch {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    delay(100)
                }

                toggleParams()
            }
        }

        ViewUtils.setOnClick(requireView().findViewById<TextView>(R.id.tvInputPImgParamsResolution)) {
            // 进入修改参数
            lifecycleScope.launch {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    delay(100)
                }

                toggleParams()
            }
        }
        val viewMaskInputMsgList = requireView().findViewById<View>(R.id.viewMaskInputMsgList)
        // Tapping the mask closes an open panel and returns to typing. After 100 ms the input gets
        // focus, the cursor moves to the end of the text and the keyboard opens.
        ViewUtils.setOnClick(viewMaskInputMsgList) {
            ViewUtils.hide(viewMaskInputMsgList)

            if (imgViewModel.typeBottomView != TYPE_DEFAULT) {
                imgViewModel.typeBottomView = TYPE_DEFAULT
                lifecycleScope.launch(Dispatchers.Main) {
                    updateBottomParamsVisibility()
                }
            }
            // 延迟后聚焦输入框并弹出键盘
            lifecycleScope.launch {
                delay(100)
                requireView().findViewById<EditText>(R.id.etInputMsg)?.apply {
                    requestFocus()
                    setSelection(length())
                    KeyboardUtils.showSoftInput(this)
                }
            }
        }
        // BottomSheetBehavior.from throws if the container does not carry a bottom sheet behavior
        // from its CoordinatorLayout parent.
        paramsBehavior =
            BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerChatBottomParamsArea))

        // 设置 BottomSheet 的监听器
        paramsBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // When expanded, the input drops focus and the collapse button is shown.
                    // Tapping that button forwards a back press to the activity.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        onUnFocusInputText()


                        onCollapsedState(
                            true, R.id.ivSubOperateCollapse
                        ) { activity?.onBackPressed() }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        slideOffset2 = 0f
                        onEmptyState()
                    }

                }

            }

            // The offset is used as an absolute value. Calls at exactly 0 or 1 are ignored. Calls
            // are also ignored while expanded above 0.8 with no attachment, and while collapsed
            // below 0.2 with an attachment.
            override fun onSlide(bottomSheet: View, slideOffsetIn: Float) {
                // slideOffset 范围为 -1.0 到 1.0
                val slideOffset = abs(slideOffsetIn)

                if ((slideOffset == 0f || slideOffset == 1f) || (paramsBehavior?.state == BottomSheetBehavior.STATE_EXPANDED && slideOffset > 0.8f && !isSearchEnabled) || (paramsBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED && slideOffset < 0.2f && isSearchEnabled)) {
                    return
                }

                // True when the offset dropped since the last accepted call. For example, going
                // from 0.7 to 0.6 while expanded returns early without recording 0.6.
                val isExpanding = slideOffset < slideOffset2
                if (paramsBehavior?.state == BottomSheetBehavior.STATE_EXPANDED && slideOffset > 0.5f && isExpanding) {
                    return
                }

                slideOffset2 = slideOffset

                // Layout changes only while the keyboard is hidden. With an attachment, the bottom
                // rows and the params labels hide and the placeholder shows. Without one, the
                // params container shows instead.
                if (!isKeyboardVisible()) {
                    ViewUtils.hideIf(requireView().findViewById<View>(R.id.viewMaskInputMsgList), paramsBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)
                    ViewUtils.hideIf(requireView().findViewById<View>(R.id.containerChatTypeBottomOperateArea), isTypeEmbeddingSearch())
                    ViewUtils.hideIf(requireView().findViewById<ConstraintLayout>(R.id.containerBottomNew), isTypeEmbeddingSearch())
                    ViewUtils.hideIf(requireView().findViewById<FrameLayout>(R.id.containerPImgInputParams), isTypeEmbeddingSearch())
                    ViewUtils.setVisible(requireView().findViewById<View>(R.id.placeHolderChatBottomOperateArea), !isKeyboardVisible() && isTypeEmbeddingSearch())
                    ViewUtils.setVisible(requireView().findViewById<QMUIFrameLayout>(R.id.containerChatBottomParamsArea), !isKeyboardVisible() && !isTypeEmbeddingSearch())
                }
            }
        })

    }

    /**
     * Adds two bus channels to the base subscriptions. Progress events reload the message list
     * after one second unless a send is in flight, and parameter updates refresh the two label
     * texts.
     */
    override fun subscribeEvents() {
        super.subscribeEvents()
        val liveBus: LiveBus = AIPImgBus.liveBus
        liveBus.getChannel<Any?>("receiver_ai_p_img_progress").observe(this, { msg: Any? ->
            val data = msg as AIPImgStatusData?
            if (!sending) {
                lifecycleScope.launch {
                    delay(1000)
                    loadMessages(false)
                }
            }
        })

        liveBus.getChannel<Any?>("AI_P_IMG_UPDATE_PARAMS").observe(this, { msg: Any? ->
            val updateParams = msg as Boolean
            val reset = TYPE_DEFAULT

            // 更新参数
            lifecycleScope.launch {
                setInputParams()
            }
        })
    }

    /**
     * Requests a speed-up for a message after the login check. Success marks the message as sped
     * up and "processing", turns the fast switch on and refreshes the balance. Error code 2017
     * leads to a description dialog, and other failures only hide the loading view.
     */
    override fun speedPImg(itemMsg: Message) {
        if (!AppContext.appAccount().checkLogin(true)) {
            return
        }

        showLoading()
        imgViewModel.pImgSpeed(itemMsg.msg_id) { response: SimpleResponse ->
            hideLoading()

            if (response.succeed) {
                itemMsg.speed = true
                itemMsg.status = "processing"
                chatAdapter?.updateItem(itemMsg)
                requireView().findViewById<Switch>(R.id.switcherChatInputTopFast).isChecked = true
                refreshLingliBalance()
            } else if (response.errorCode == 2017) {
                var url = ""
                var key = ""
                val sharedPrefHelper = AppContext.storageManager().stableStorage()
                val data =
                    sharedPrefHelper.getEntity<ConfigData>("common_config", object : CacheTypeToken<ConfigData>(){}.type)
                if (data != null) {
                    // Finds the configured model whose modelId matches the message's model_id,
                    // using 0 when it is null. If none matches, key stays empty.
                    val config = TextHelper.iteratorModelText(data)
                        .asSequence()
                        .find { (it as Model).modelId == (itemMsg.model_id ?: 0) } as Model?
                    key = (config?.modelKey ?: key)
                    url = data.profile.buyLingilUrl
                }

                // An empty content_type is sent as "text".
                val contentType: String = chatViewModel.content_type.ifEmpty { "text" }
                val modelId = itemMsg.model_id ?: 0

                showLoading()
                // The second loading view covers the description request. The dialog built from
                // its response opens an agent of type 7 on confirm, carrying the buy URL, model
                // key, content type, model id and "draw" capacity.
                mainViewModel.getLingliDesc(key, contentType, modelId, capacities = itemMsg.capacities?: emptyList()) { responseBody: ModelLingliDescData ->
                    hideLoading()

                    currentDialog = Preconditions.createTipDialog(
                        requireContext(),
                        TextHelper.getPolicyName(requireContext(), responseBody),
                        TextHelper.getChangeNumSum(responseBody),
                        TextHelper.isNewVip2()
                    ) {
                        onConfirm = {
                            val destination = AgentLingliData().apply {
                                this.url = url
                                this.action = true
                                this.key = key
                                this.contentType = contentType
                                this.modelId = modelId
                                this.capacities = mutableListOf("draw")
                                this.warn = false
                            }
                            mainNavigator.openAgent(
                                AgentData(7, lingliData = destination)
                            )
                        }
                    }
                }
            }
        }
    }
    /** 图片参数缓存的类型 */
    class PImgParamsType: CacheTypeToken<AIPImgParamsData>()
    /**
     * modelKey falls back to the key for modelId. The cached repair_params entry with that key
     * decides whether a parameter panel is shown.
     */
    override fun onModelChanged() {
        /**
         * An empty modelKey falls back to the key looked up from modelId before the cache is
         * searched.
         */
        var modelKey = this.modelKey
        if (modelKey.isEmpty()) {
            modelKey = chatViewModel.getModelKeyByModelId(modelId)
        }
        val sharedPrefHelper = AppContext.storageManager().pImgParamsStorage()
        val data = sharedPrefHelper.getEntity<AIPImgParamsData>("data_p_img_params", PImgParamsType().type)
        modelParams = data?.repair_params
            ?.asSequence()
            ?.find { it.model_key == modelKey }
            ?.model_params
        // 判断params有无内容
        if (modelParams?.base?.isEmpty() != false) {
            // 不显示参数
            AIPImgParamsState.reset()
            ViewUtils.hide(requireView().findViewById<FrameLayout>(R.id.containerPImgInputParams))
            imgViewModel.typeBottomView = TYPE_DEFAULT
            updateBottomParamsVisibility()
            return
        } else {
            // The non-empty path calls only resetResolution, then binds the parameters to the card
            // with modelKey filled in so the card knows which model they belong to.
            AIPImgParamsState.resetResolution()
            modelParams?.modelKey = modelKey
            modelParams?.let {
                requireView().findViewById<AIPImgParamsCard>(R.id.cardPImgParams).bindParams(
                    it
                )
            }
            val tvInputPImgParamsSize = requireView().findViewById<TextView>(R.id.tvInputPImgParamsSize)
            ViewUtils.setFade(tvInputPImgParamsSize)
            val tvInputPImgParamsResolution = requireView().findViewById<TextView>(R.id.tvInputPImgParamsResolution)
            ViewUtils.setFade(tvInputPImgParamsResolution)
            lifecycleScope.launch {
                // 显示当前比例和分辨率
                setInputParams()
            }
            ViewUtils.show(requireView().findViewById<FrameLayout>(R.id.containerPImgInputParams))
        }
    }

    /**
     * Waits 100 ms and then writes the current ratio and resolution into the two labels. An empty
     * ratio shows the fixed fallback text instead.
     */
    private suspend fun setInputParams() {
        delay(100)
        val tvInputPImgParamsSize = requireView().findViewById<TextView>(R.id.tvInputPImgParamsSize)
        tvInputPImgParamsSize.text = "比例：${AIPImgParamsState.imageSize.ifEmpty { "自动" }}"

        val tvInputPImgParamsResolution = requireView().findViewById<TextView>(R.id.tvInputPImgParamsResolution)
        tvInputPImgParamsResolution.text = "分辨率：${AIPImgParamsState.resolution}"
    }

    /** The input gives up focus and the keyboard closes. */
    private fun onUnFocusInputText() {
        // Uses the nullable view, so a call after the view is destroyed does nothing.
        view?.findViewById<EditText>(R.id.etInputMsg)?.let {
            it.clearFocus()
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /** Shows (or hides) the collapse button [viewId]; tapping it runs [onCollapse]. */
    private fun onCollapsedState(show: Boolean, viewId: Int, onCollapse: () -> Unit) {
        // The click listener is set again on every call. Each expand replaces the previous
        // collapse action rather than adding another.
        view?.findViewById<View>(viewId)?.let {
            ViewUtils.setVisible(it, show)
            ViewUtils.setOnClick(it) { onCollapse() }
        }
    }

    /** Whether the attachment (file/image) input is on for the current model. */
    private fun isTypeEmbeddingSearch(): Boolean = isSearchEnabled

    companion object {
        /**
         * Value of typeBottomView for the normal input row; 1 means the parameter panel is open.
         */
        const val TYPE_DEFAULT: Int = 0
    }
}
