/*
 * Runs the screen where a user composes an AI video request and sends it, and refills that form
 * from an existing video's details. onViewPrepared wires the UI: tip tags, the send button, and a
 * text watcher whose before and after snapshots feed PromptTagManager's tag deletion. The send
 * button builds an AIVideoCreateParamsData from the view model, VideoParamsState and
 * AIVideoSelectionStore, then doCreateVideo submits it. On success it broadcasts on AiVideoBus and
 * pops; on failure handleCreateError maps the error code to login, purchase or subscription
 * dialogs. Those dialogs are kept in fields so payment events can dismiss them.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import com.solvinix.mainapp.aipimg.presentation.showTipDescDialog
import com.solvinix.mainapp.aipimg.presentation.showDescribedTipDialog
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.text.TextHelper
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.applyTextStyle
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aipimg.presentation.showBuyLingliDescTip
import com.solvinix.mainapp.aipimg.presentation.showBuyLingliDescribedTip
import com.solvinix.mainapp.aipimg.presentation.showBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showSecondaryTipDialog
import com.solvinix.mainapp.aipimg.presentation.showSimpleTipDialog
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import com.solvinix.mainapp.aivideo.card.params.VideoParamsState
import com.solvinix.mainapp.aivideo.data.AIVideoCreateLumaParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateMJParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateVeoParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateZhipuParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.aivideo.inputtag.prompt.PromptTagManager
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import common.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_video_create.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.gravity.android.popFragment
import cn.gravity.android.ifNotNullWithData

@AndroidEntryPoint
class AIVideoCreateFragment : Hilt_AIVideoCreateFragment() {



    private val viewModel: MainViewModel by viewModels()

    // 灵力不足
    private var lingliDialog: BaseDialog? = null
    /**
     * Kept so that payment result events can dismiss it; it is assigned only in the 2011/10042
     * branch of handleCreateError.
     */
    private var buyVipDialog: TipFreeVipBuyVipDialog? = null
    /**
     * Assigned only for non-subscribers on error 10033; the subscriber variant of that dialog is
     * not stored, so payment events cannot dismiss it.
     */
    private var queueFullDialog: BaseDialog? = null

    var modelType = 0

    /** Set once the user edits the prompt. */
    private var inputChanged = false

    //标签部分
    private var inputWatcher: TextWatcher? = null
    /**
     * Caret range and text snapshots captured by the watcher on each edit, then handed to
     * PromptTagManager.handleTagDeletion so it can compare the text before and after the change.
     */
    private var selectionStart = 0
    private var selectionEnd = 0
    private var textBeforeChange: SpannableStringBuilder? = null
    private var textAfterChange: SpannableStringBuilder? = null
    override fun getLayoutId(): Any = R.layout.fragment_video_create

    /**
     * Handles back in a fixed order: an open model popup closes first. Next, an expanded bottom
     * sheet collapses, but only when typeBottomView is 1. Otherwise the hosting activity finishes.
     * Every path returns true, and the close button reuses this same order.
     */
    override fun onBackPressed(): Boolean {
        if (modelPopupShowing) {
            modelSelectPopup?.dismiss()
            modelPopupShowing = false
            return true
        }

        if (videoViewModel.typeBottomView == 1) {
            bottomSheetBehavior?.let {
                if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    return true
                }
            }
        }

        requireActivity().finish()

        return true
    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        // The payload must be an AIVideoDetailData or null; a payload of another type makes the
        // cast throw. A null payload is a no-op in applyVideoDetail.
        AiVideoBus.instance.channel<Any?>("receiver_ai_video_create_same").observe(this) {
            applyVideoDetail(it as AIVideoDetailData?)
        }
        // Both payment events dismiss all three purchase-related dialogs, so no buy prompt stays
        // open after a completed payment.
        AppEventBus.instance.let { bus ->
            bus.payResultEvent().observe(this) {
                lingliDialog?.dismiss()
                buyVipDialog?.dismiss()
                queueFullDialog?.dismiss()
            }
            bus.lingliPaySuccessEvent().observe(this) {
                lingliDialog?.dismiss()
                buyVipDialog?.dismiss()
                queueFullDialog?.dismiss()
            }
            bus.refreshLingliEvent().observe(this) {
                // Reloads the balance only when LingliRuleUtils.needsUpgrade() is true, as
                // refreshLingliBalance checks.
                refreshLingliBalance()
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Everything in this block is wired only after a 100 ms delay, so taps on send, close or
        // the guide link do nothing until then.
        lifecycleScope.launch {

            delay(100)

            // 获取标签
            videoViewModel.loadPromptTip {
                hideLoading()

                // The tip card is hidden when the result is null or has an empty list; otherwise
                // it gets a click listener and data before it is shown.
                if (it == null || it.list.isEmpty()) {
                    cardPromptTipVideoList.hide()
                } else {
                    cardPromptTipVideoList.setClickListener(PromptTipClickListener(this@AIVideoCreateFragment))
                    cardPromptTipVideoList.bindData(it)
                    cardPromptTipVideoList.show()
                }
            }

            // 提示百科
            containerInputTopPromptTip.onClick {
                // Opens the in-app browser on the prompt guide, falling back to a fixed guide
                // address when promptGuideUrl is empty.
                AppContext.instance.router().build("/app_browser/browser")
                    .withString("url_key", videoViewModel.promptGuideUrl.let { url -> if (url.isEmpty()) "https://guide.example/docx/prompt" else url })
                    .navigation()
            }

            // 提交
            btnSendVideoList.onClick {
                // Submitting stops when the account is not logged in.
                if (!AppContext.instance.accountManager().isLogin(true)) {
                    return@onClick
                }
                // Validation runs inside apply, so any return@onClick abandons the half-built
                // object: nothing is sent and the loading indicator is not shown. The checks run
                // in order: an upload still in progress for the current frame type, then the
                // model's required-image rule. Only after both pass is the loading indicator
                // shown.
                val data = AIVideoCreateParamsData().apply {

                    when (frameType) {

                        // Frame types 0–2 use the first and end frame pair. An end frame without a
                        // first frame is rejected; for example, end set and first empty shows the
                        // toast and aborts. Frame types other than 0–4 set no image field at all.
                        0, 1, 2 -> {
                            if (videoViewModel.isUploading()) {
                                ToastUtils2.show("图片上传中...")
                                return@onClick
                            }
                            // 首帧为空，尾帧不为空提示
                            if (videoViewModel.getSelectedEndImg().isNotEmpty() &&
                                videoViewModel.getSelectedFirstImg().isEmpty()
                            ) {
                                ToastUtils2.show("首帧图不可为空")
                                return@onClick
                            }
                            image_url = videoViewModel.getSelectedFirstImg()
                            image_end_url = videoViewModel.getSelectedEndImg()
                        }

                        // Single-image mode sends only video_single_image; any frame images are
                        // not copied into the request.
                        3 -> {
                            if (videoViewModel.isSingleImgUploading()) {
                                ToastUtils2.show("图片上传中...")
                                return@onClick
                            }
                            video_single_image = videoViewModel.getSingleHttpImgUrl()
                        }

                        // Multiple-image mode sends the uploaded HTTP URLs as
                        // video_multiple_image.
                        4 -> {
                            if (videoViewModel.isUploadingMultipleImg()) {
                                ToastUtils2.show("图片上传中...")
                                return@onClick
                            }
                            video_multiple_image = videoViewModel.getMultipleImgHttpUrls()
                        }

                    }

                    // The required-image rule is checked against the images of the current
                    // frame type.
                    if (videoViewModel.isMustAddImg(fromData.modelKey)) {
                        // For example, with frameType 1 and both frames empty, noImg is true and
                        // the request is refused. With frameType 3, only the single image counts.
                        val noImg = when (frameType) {
                            3 -> video_single_image.isNullOrEmpty()
                            4 -> video_multiple_image.isNullOrEmpty()
                            else -> videoViewModel.getSelectedFirstImg().isEmpty()
                                    && videoViewModel.getSelectedEndImg().isEmpty()
                        }
                        if (noImg) {
                            ToastUtils2.show("当前模型必须添加图片后才能生成视频")
                            return@onClick
                        }
                    }

                    // 加载中
                    btnLoadingVideoList.show()

                    // The prompt is sent exactly as typed, without trimming.
                    model_group_key = fromData.modelKey
                    prompt = etInputMsgVideoList.text.toString()

                    // Values are read from the shared VideoParamsState and AIVideoSelectionStore
                    // at the moment of the tap, not from this fragment.
                    video_scale = VideoParamsState.getSelectedParam()
                    duration = VideoParamsState.timeSeconds
                    resolution = VideoParamsState.getResolutionValue()
                    movement_prompts = AIVideoSelectionStore.getSelectedIds()

                    // Every provider-specific block is filled on each request, whatever model is
                    // selected; Zhipu and Veo get default-constructed objects.
                    luma_params = AIVideoCreateLumaParamsData(
                        VideoParamsState.isHeightenPrompt,
                        VideoParamsState.isLoopVideo
                    )
                    mj_params = AIVideoCreateMJParamsData(
                        VideoParamsState.videoQuality,
                        false
                    )
                    zhipu_params = AIVideoCreateZhipuParamsData()
                    veo_params = AIVideoCreateVeoParamsData()
                }

                doCreateVideo(data)
            }

            tvVideoCurModelName.applyTextStyle()

            // 关闭按钮
            ivAIVideoCreateClose.onClick {
                // Routes through onBackPressed, so the close button first dismisses the popup or
                // collapses the sheet before finishing.
                onBackPressed()
            }

            // 快速模式开关
            if (LingliRuleUtils.needsUpgrade()) {
                // The listener is attached only when an upgrade is needed. doCreateVideo still
                // reads the switch's checked state either way.
                switcherInputTopFast.setOnCheckedChangeListener(FastVideoSwitchListener(this@AIVideoCreateFragment))
            }
        }

        // 输入
        inputWatcher = object : TextWatcher {
            // Captures the text and caret before the edit, for the tag-deletion comparison in
            // applyPromptInput.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 保存变化前信息
                textBeforeChange = SpannableStringBuilder(s)
                selectionStart = etInputMsgVideoList.selectionStart
                selectionEnd = etInputMsgVideoList.selectionEnd
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 保存变化后信息
                textAfterChange = SpannableStringBuilder(s)
            }

            // Runs on every edit, including edits this code makes itself through setText. Errors
            // are logged and swallowed, so a failure here never breaks typing.
            override fun afterTextChanged(s: Editable?) {
                s.ifNotNullWithData {
                    try {
                        // 有输入时隐藏提示标签
                        cardPromptTipVideoList.setVisible(trim().isEmpty())

                        // 有输入则显示发送按钮
                        btnSendVideoList.setVisible(trim().isNotEmpty())

                        // Text over 10000 characters is truncated and the caret moved to the end.
                        // For example, a paste that yields 10005 characters becomes the first
                        // 10000. The setText re-enters this watcher with length 10000, which takes
                        // the else branch.
                        if (length > 10000) {
                            ToastUtils2.show("最多输入10000个字")
                            etInputMsgVideoList?.setText(subSequence(0, 10000))
                            etInputMsgVideoList?.setSelection(10000)
                        } else {
                            // The after-change snapshot is refreshed here with the final Editable
                            // before tag handling, overriding the one taken in onTextChanged.
                            inputChanged = true

                            // 记录变化
                            textAfterChange = SpannableStringBuilder(s)
                            // 处理标签删除
                            applyPromptInput(this)
                            // 清空文本，要清空选中的标签
                            if (isEmpty()) {
                                // Clearing the prompt also clears the selected movement ids that
                                // are sent as movement_prompts.
                                AIVideoSelectionStore.clearSelectedIds()
                            }
                        }

                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            }
        }

        // 提示词编辑框
        etInputMsgVideoList.apply {

            // 初始化标签
            PromptTagManager.getInstance().bindEditText(this)

            // Focus is requested and enabled after bindEditText, and the watcher is added last, so
            // binding does not trigger the watcher.
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true

            addTextChangedListener(inputWatcher)
        }

        // When showAccountLogin is false, the hint comes from the stored common_config video
        // section; if no config is stored, the hint is left unchanged.
        if (!showAccountLogin) {
            (AppContext.instance.appComponent().stableStorage().getObject(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?)?.let {
                val videoTag = it.video
                etInputMsgVideoList?.hint = videoTag.input_hint
            }
        }

        try {
            // Listens to root layout changes through KeyboardLayoutListener; a failure to attach
            // is only logged.
            rootVideo.addOnLayoutChangeListener(KeyboardLayoutListener(this))
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        // Prefill from jump parameters happens only when no video detail was passed; otherwise
        // applyVideoDetail below does the refill.
        if (fromData.videoDetailData == null && fromData.isJumpCreate) {
            // 参数回显
            if (fromData.createPrompt.isNotEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Runs on the main thread after 200 ms. Selected ids are cleared before the
                    // prompt is set, and the layout is requested again after the text changes.
                    delay(200)

                    AIVideoSelectionStore.clearSelectedIds()
                    etInputMsgVideoList.setText(fromData.createPrompt)
                    rootVideo.requestLayout()
                }
            }

            // 首帧
            if (fromData.createPromptImg.isNotEmpty()) {
                // The same string serves as both the local URI and the remote URL, so the image is
                // registered as already uploaded for the first frame.
                val img = fromData.createPromptImg
                val uri = img.toUri()

                videoViewModel.firstFrameLocalImg = uri
                videoViewModel.addSelectedLocalImg(uri)
                videoViewModel.addSelectedHttpImg(uri, img)
                ImageLoader2.instance().load(
                    ivFirstFrame, img
                )

                ivFirstFrame.show()
                ivFirstFrameDel.show()
                containerUploadFirstFrameBottom.show()
                updateFrameButtons(false)
                updateExchangeAlpha(true)
            }

            // 模型参数回显
            if (fromData.modelKey.isNotEmpty() && videoViewModel.isExist(fromData.modelKey)) {
                videoViewModel.getModelInfo(fromData.modelKey)?.let {
                    applyModel(it)
                }
            }
        }

        // Always called; a null detail does nothing.
        applyVideoDetail(fromData.videoDetailData)
    }

    // 余额
    protected fun refreshLingliBalance() {
        // The balance is fetched only when an upgrade is needed, and the create button is updated
        // in the callback. This runs on every resume and on each refresh event.
        if (LingliRuleUtils.needsUpgrade()) {
            viewModel.getLingliBalance {
                updateCreateLingliButton()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher registered in onViewPrepared.
        etInputMsgVideoList?.removeTextChangedListener(inputWatcher)
    }

    override fun onResume() {
        super.onResume()
        refreshLingliBalance()
    }


    // 提交创作视频参数
    private fun doCreateVideo(data: AIVideoCreateParamsData) {
        // Hides the soft keyboard, if it is showing, before sending.
        activity?.let {
            if (KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.hideSoftInput(it)
            }
        }
        // fast_model always reflects the switch at send time, overwriting any earlier value on the
        // same data object.
        data.fast_model = switcherInputTopFast.isChecked

        videoViewModel.createVideo(data) {
            btnLoadingVideoList.hide()
            hideLoading()

            val errorCode = it.errorCode

            // Error code 0 means success: the discover screen is notified through its bus channel,
            // then this fragment is popped.
            if (errorCode == 0) {
                // 成功
                AiVideoBus.instance.mutableChannel<Boolean>("receiver_ai_video_discover_create").postValue(true)

                popFragment()
            } else {
                handleCreateError(errorCode, it.error, data)
            }
        }
    }

    // 按错误码处理创建失败
    private fun handleCreateError(errorCode: Int, s: String, data: AIVideoCreateParamsData) {

        // Maps server error codes to actions. 401 opens login. 2017 fetches a rule description and
        // shows a purchase dialog. 2011 and 10042 show a VIP dialog. 10033 means the queue is
        // full. Any other code shows the server's message or a generic failure text.
        when (errorCode) {
            401 -> {
                mainNavigator.openLogin()
            }
            2017 -> {
                val modelKey = fromData.modelKey

                val config = AppContext.instance.appComponent().stableStorage()
                    .getObject(
                        "common_config",
                        object : TypeToken<ConfigData>() {}.type
                    ) as ConfigData?
                val buyLingilUrl = config?.profile?.buyLingilUrl.orEmpty()

                var duration: String
                var videoScale: String
                var resolution: String

                // Each rule-key part uses its current value unless it is empty or zero, or its
                // show flag is set, in which case it becomes "P". Duration and scale check
                // isShowTime; resolution checks isShowResolution. For example, timeSeconds 5,
                // scale "16:9", isShowTime false and isShowResolution true give ("P", "5s",
                // "16:9", "P").
                if (VideoParamsState.timeSeconds != 0) {
                    if (!VideoParamsState.isShowTime) {
                        duration = "${VideoParamsState.timeSeconds}s"
                    } else {
                        duration = "P"
                    }
                } else {
                    duration = "P"
                }

                if (VideoParamsState.getSelectedParam().isNotEmpty()) {
                    if (!VideoParamsState.isShowTime) {
                        videoScale = VideoParamsState.getSelectedParam()
                    } else {
                        videoScale = "P"
                    }
                } else {
                    videoScale = "P"
                }

                if (VideoParamsState.getResolutionValue().isNotEmpty()) {
                    if (!VideoParamsState.isShowResolution) {
                        resolution = VideoParamsState.getResolutionValue()
                    } else {
                        resolution = "P"
                    }
                } else {
                    resolution = "P"
                }

                val contentType = LingliRuleUtils.buildUserRuleKey("P", duration, videoScale, resolution)

                // The loading indicator shown here is hidden in the getLingliDesc callback.
                showLoading()


                viewModel.getLingliDesc(modelKey, contentType) {
                    hideLoading()

                    val context = requireContext()
                    // Subscribers get a two-action dialog: confirm opens agent 7 with the buy URL,
                    // model key and rule key, and cancel opens subscription. Others get a
                    // three-action dialog where cancel opens agent 7, more opens subscription, and
                    // confirm opens agent 9.
                    if (LingliRuleUtils.isSubscribed()) {

                        lingliDialog = context.showDescribedTipDialog(
                            TextHelper.getPolicyName(context, it),
                            TextHelper.getChangeNumSum(it),
                            TextHelper.isNewVip2()
                        ) {
                            onConfirm = {
                                mainNavigator.openAgent(AgentData(7, lingliData = AgentLingliData().apply {
                                    url = buyLingilUrl
                                    action = false
                                    key = modelKey
                                    this.contentType = contentType
                                    warn = false
                                }))
                            }
                            onCancel = {
                                mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                            }
                        }
                    } else {
                        lingliDialog = context.showTipDescDialog(
                            TextHelper.getPolicyName(context, it),
                            it.new_policy.change_num_result.original_change_num_sum,
                            it.new_policy.change_num_result.vip_change_num_sum
                        ) {
                            it.cancelAction = {
                                mainNavigator.openAgent(AgentData(7, lingliData = AgentLingliData().apply {
                                    url = buyLingilUrl
                                    action = false
                                    key = modelKey
                                    this.contentType = contentType
                                    warn = false
                                }))
                            }
                            it.moreAction = {
                                mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                            }
                            it.confirmAction = {
                                mainNavigator.openAgent(AgentData(9))
                            }
                        }
                    }
                }

                return
            }
            2011, 10042 -> {
                // Confirm leads to subscription and cancel opens agent 9; the dialog is stored so
                // payment events can close it.
                buyVipDialog = requireActivity().showBuyVipDialog {
                    onConfirm = {
                        mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                    }
                    onCancel = {
                        mainNavigator.openAgent(AgentData(9))
                    }
                }
            }
            10033 -> {
                // 排队已满，弹窗
                if (LingliRuleUtils.isSubscribed()) {
                    // For subscribers, confirming turns fast mode on in the switch and in
                    // stableStorage under "fast_video", then resends the same data with fast_model
                    // set to true.
                    requireContext().showSimpleTipDialog {
                        onConfirm = {
                            switcherInputTopFast.isChecked = true
                            AppContext.instance.appComponent().stableStorage().putBoolean("fast_video", true)
                            data.fast_model = true
                            showLoading()
                            doCreateVideo(data = data)
                        }
                    }
                } else {
                    // Non-subscribers are offered subscription or the VIP rights page instead of a
                    // retry.
                    queueFullDialog = requireContext().showSecondaryTipDialog {
                        onConfirm = {
                            mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                        }
                        onCancel = {
                            mainNavigator.openVipRights(true)
                        }
                    }
                }
            }
            else -> {
                // An empty server message falls back to a generic failure text.
                ToastUtils2.show(if (s.isEmpty()) "生成失败" else s)
            }
        }
    }



    /**
     * Tag deletion is skipped on empty text. The watcher is passed along together with the
     * snapshots and caret range captured before the edit.
     */
    private fun applyPromptInput(editable: Editable) {
        if (editable.isNotEmpty()) {
            PromptTagManager.getInstance().handleTagDeletion(
                etInputMsgVideoList, inputWatcher,
                textBeforeChange,
                textAfterChange,
                editable,
                selectionStart,
                selectionEnd
            )
        }
    }

    /**
     * Refills the form from a video detail. It does nothing for a null detail, an empty model key
     * or a model the view model does not know. Images are cleared before refilling. Single-image
     * mode is used when the detail has a single image or the model supports one. Otherwise
     * multiple images are used if both the detail and the model have them, and frames are used if
     * the model supports a first or end frame. Exceptions are logged, and any changes made before
     * the failure stay in place.
     */
    private fun applyVideoDetail(data: AIVideoDetailData?) {
        data?.let {
            try {
                if (!it.model_group_key.isNullOrEmpty()) {
                    // 模型不存在，不加载预置参数
                    if (!videoViewModel.isExist(it.model_group_key)) return

                    // 应用模型信息
                    videoViewModel.getModelInfo(it.model_group_key)?.let { modelData ->
                        applyModel(modelData)
                    }

                    // 清理图片参数
                    videoViewModel.clearAllImg()

                    if (it.video_single_image.isEmpty() &&
                        !videoViewModel.supSingleImg(it.model_group_key)
                    ) {
                        if (it.video_multiple_image.isNotEmpty() &&
                            videoViewModel.supMultipleImg(it.model_group_key)
                        ) {
                            containerVideoCreateMultipleEntry?.hide()
                            cardVideoCreateMultipleImgList?.show()
                            val maxNum = videoViewModel.getMaxUploadNum(it.model_group_key)
                            // The image list is capped at the model's maximum; for example, 6
                            // images with a maximum of 4 keep the first 4.
                            val list = if (it.video_multiple_image.size > maxNum) {
                                it.video_multiple_image.subList(0, maxNum)
                            } else {
                                it.video_multiple_image
                            }
                            list.forEach { s ->
                                videoViewModel.addMultipleLocalImg(s.toUri())
                                videoViewModel.addMultipleHttpImg(s.toUri(), s)
                            }
                            cardVideoCreateMultipleImgList?.setImageList(list)
                            // Switches the send path to multiple-image mode, so the send button
                            // reads video_multiple_image.
                            frameType = 4
                            updateMultipleButtons(true)
                        } else if (videoViewModel.supFirstImg(it.model_group_key) ||
                            videoViewModel.supEndImg(it.model_group_key)
                        ) {

                            // 首帧
                            if (it.first_frame.isEmpty() &&
                                it.req.model_group_key != "mj_video"
                            ) {
                                ivFirstFrame.hide()
                                ivFirstFrameDel.hide()
                            } else {
                                val firstFrame = it.first_frame.ifEmpty { it.thumbnail }
                                val uri = firstFrame.toUri()
                                videoViewModel.firstFrameLocalImg = uri
                                videoViewModel.addSelectedLocalImg(uri)
                                videoViewModel.addSelectedHttpImg(uri, firstFrame)
                                ImageLoader2.instance().load(
                                    ivFirstFrame,
                                    firstFrame
                                )
                                ivFirstFrame.show()
                                ivFirstFrameDel.show()
                                containerUploadFirstFrameBottom.show()
                                updateFrameButtons(false)
                                updateExchangeAlpha(true)
                            }
                            // 尾帧
                            if (it.last_frame.isNotEmpty()) {
                                val uri = it.last_frame.toUri()
                                videoViewModel.endFrameLocalImg = uri
                                videoViewModel.addSelectedLocalImg(uri)
                                videoViewModel.addSelectedHttpImg(uri, it.last_frame)
                                ImageLoader2.instance().load(
                                    ivEndFrame,
                                    it.last_frame
                                )
                                ivEndFrame.show()
                                ivEndFrameDel.show()
                                containerUploadEndFrameBottom.show()
                                updateFrameButtons(false)
                                updateExchangeAlpha(true)
                            } else {
                                ivEndFrame.hide()
                                ivEndFrameDel.hide()
                            }

                            // When neither frame is present, the frame buttons are put back to
                            // their empty state.
                            if (it.first_frame.isEmpty() && it.last_frame.isEmpty()) {
                                updateFrameButtons(true)
                            }

                            containerVideoCreateFrameImg.show()
                        }
                    } else {
                        // 单图回显
                        val imgUrl = it.video_single_image.ifEmpty { it.thumbnail }
                        val uri = imgUrl.toUri()
                        videoViewModel.addSingleLocalImg(uri)
                        videoViewModel.addSingleHttpImg(uri, imgUrl)
                        ImageLoader2.instance().load(
                            ivVideoCreateSingle,
                            imgUrl
                        )
                        ivVideoCreateSingle.show()
                        ivVideoCreateSingleDel.show()
                    }

                    updateSendButton()

                    // 清理旧状态
                    AIVideoSelectionStore.clearSelectedIds()

                    // 重置提示词
                    etInputMsgVideoList.apply {
                        setText(it.prompt)
                        setSelection(it.prompt.length)
                    }

                    // Hidden after setText, because the watcher shows the tip card again whenever
                    // the new prompt is blank.
                    cardPromptTipVideoList.hide()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

}
