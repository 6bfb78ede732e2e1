/*
 * Shows the detail screen for one AI-generated video, read from the fragment arguments: cover,
 * author row, prompt, reference images, model info and a bottom bar that depends on whether the
 * video is the viewer's own work. onViewPrepared first fills the views from fromData inside a try
 * block, then wires the click handlers for playback, copying, sharing, create-same, extending,
 * downloading and deleting. Extending opens AIVideoExtendDialog, and submitting it goes through
 * submitExtend to AIVideoViewModel. Failures come back through the companion into
 * handleGenerateError. Separate listener objects reach the private members through the companion
 * functions, and flags read from stable storage decide which controls appear.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aipimg.presentation.showDownloadUnlockDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.property
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.debouncedClickListener
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.card.params.VideoParamsState
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.dialog.AIVideoCreateBuilder
import com.solvinix.mainapp.aivideo.dialog.AIVideoExtendDialog
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.solvinix.mainapp.widget.PublicSwitchData
import com.solvinix.mainapp.widget.PublicSwitchView
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import logging.core.Logger
import javax.inject.Inject

/**
 * AI视频详情
 */
@AndroidEntryPoint
class AIVideoDetailFragment : Hilt_AIVideoDetailFragment() {

    /**
     * Stored flag read once when the fragment is created, defaulting to false; the model info row
     * needs it to be true, along with a found model and account login turned off.
     */
    private val showAllView =
        AppContext.storageManager().stableStorage().getBoolean("show_all_view", false)

    /**
     * Set by showExtendDialog and kept afterwards so getExtendDialogOf can hand it to the helper
     * listeners; it stays null until the first extend tap.
     */
    private var extendDialog: AIVideoExtendDialog? = null

    /**
     * Fragment-scoped; used here only for getLingliDesc in the 2017 branch of handleGenerateError.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Fragment-scoped; supplies model info, the extend-support check and extendVideo, and is
     * handed to listeners through getViewModelOf.
     */
    private val aiVideoViewModel: AIVideoViewModel by viewModels()

    /**
     * Read from the fragment arguments under ARG_AI_VIDEO_DETAIL_DATA; the display code, the click
     * handlers and the error handling all read from it.
     */
    val fromData by property<AIVideoDetailData>(ARG_AI_VIDEO_DETAIL_DATA)

    // 是否展示公开开关
    private val showPublic: Boolean = run {
        // Read once at construction from the cached common_config object; a missing config or a
        // missing video section makes it false, which hides the public switch.
        val config = AppContext.storageManager().stableStorage()
            .getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        config?.video?.showPublic ?: false
    }

    // 是否展示账户登录
    private val showAccountLogin = AppContext.storageManager().stableStorage()
        .getBoolean("show_account_login", false)

    /**
     * Injected by Hilt; used for login, the clipboard and model-setting navigation, and passed on
     * to the extend dialog.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    companion object {
        // The helper listeners of this screen reach its private members through these.
        @JvmStatic fun download(fragment: AIVideoDetailFragment) = fragment.download()
        @JvmStatic fun showExtendDialog(fragment: AIVideoDetailFragment) = fragment.showExtendDialog()
        @JvmStatic fun submitExtend(fragment: AIVideoDetailFragment, data: AIVideoCreateParamsData) = fragment.submitExtend(data)
        @JvmStatic fun getViewModelOf(fragment: AIVideoDetailFragment): AIVideoViewModel = fragment.aiVideoViewModel
        @JvmStatic fun getExtendDialogOf(fragment: AIVideoDetailFragment): AIVideoExtendDialog? = fragment.extendDialog
        /**
         * A null data argument is replaced with an empty AIVideoCreateParamsData, so
         * handleGenerateError and the queue-full action never receive null.
         */
        @JvmStatic fun handleGenerateError(fragment: AIVideoDetailFragment, errCode: Int, message: String, data: AIVideoCreateParamsData?) =
            fragment.handleGenerateError(errCode, message, data ?: AIVideoCreateParamsData())
    }

    override fun getLayoutId(): Any = R.layout.fragment_ai_video_detail

    @SuppressLint("SetTextI18n")
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Header setup: the back button is always shown, and the More button only when the video
        // is not the viewer's own.
        requireView().findViewById<AppNavigationBar>(R.id.NbVideoDetail).apply {
            showTitleDivider = true
            titleText = ""
            titleTextAppearance = 0
            showTextStyle()
            setLeftIcon(R.drawable.icon_left_back_black_round)
            setLeftIconWord("返回")
            setLeftIconListener(FragmentClickListener(this@AIVideoDetailFragment))
            //不为我的作品时，展示更多功能
            if (!fromData.isMy) {
                setRightIcon(R.drawable.icon_more_black_with_bg)
                setRightIconWord("更多")
                showRightIcon = true
                setRightIconListener(SetUpHeaderListener(this@AIVideoDetailFragment))
            }
        }
        // All display code that reads fromData sits in this try; any exception is logged and skips
        // the remaining display steps, but the click handlers after the block are still wired.
        try {
            // The cover below falls back to the video url when thumbnail is empty.
            val data = fromData
            //封面
            ImageLoader2.getInstance().display(
                requireView().findViewById(R.id.ivVideoDetailTopCover),
                data.thumbnail.ifEmpty { data.url })
            //头像
            requireView().findViewById<CircleImageView>(R.id.ivVideoDetailPhoto).apply {
                visibleOrGone(!data.isMy)
                ImageLoader2.getInstance().display(
                    this,
                    data.hurl
                )
            }
            //名字
            requireView().findViewById<TextView>(R.id.tvVideoDetailName).apply {
                visibleOrGone(!data.isMy)
                text = data.nick
            }
            //创建时间
            requireView().findViewById<TextView>(R.id.tvVideoDetailTime).apply {
                visibleOrGone(!data.isMy)
                // Shows the first ten characters of created_at; a shorter string throws here and
                // ends the try block early, so the later display steps do not run.
                text = "发布于${data.created_at.subSequence(0, 10)}"
            }
            //提示词
            requireView().findViewById<TextView>(R.id.tvVideoDetailPrompt).apply {
                text = data.prompt
            }
            //首尾帧提示词
            ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivVideoDetailPromptFirstImg), data.first_frame)
            ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivVideoDetailPromptEndImg), data.last_frame)
            // Each frame container is hidden when its url is empty, so either frame can appear
            // without the other.
            requireView().findViewById<FrameLayout>(R.id.containerVideoDetailPromptFirstImg).visibleOrGone(data.first_frame.isNotEmpty())
            requireView().findViewById<FrameLayout>(R.id.containerVideoDetailPromptEndImg).visibleOrGone(data.last_frame.isNotEmpty())
            // Each matching branch sets the type label in turn, so a later match overwrites an
            // earlier one: multi-image beats single-image, which beats first/last frame.
            if (data.first_frame.isNotEmpty() || data.last_frame.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvVideoDetailType).visible()
                requireView().findViewById<TextView>(R.id.tvVideoDetailType).text="首尾帧视频"
            }
            //单图参考视频,有些单图有数据，有些在req里面， 优先用单图
            val singleImg = data.video_single_image.ifEmpty { data.req.video_single_image }
            if (singleImg.isNotEmpty()){
                requireView().findViewById<ShapeableImageView>(R.id.ivVideoDetailPromptSingleImg).visible()
                ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivVideoDetailPromptSingleImg), singleImg)
                requireView().findViewById<TextView>(R.id.tvVideoDetailType).visible()
                requireView().findViewById<TextView>(R.id.tvVideoDetailType).text="单图参考视频"
            }
            //多图参考视频,有些多图有数据，有些在req里面， 优先用多图
            val multipleImg:List<String> =  data.video_multiple_image.ifEmpty { data.req.video_multiple_image }
                // At most three entries are displayed: a list of five loads indices 0 to 2 and
                // ignores the rest, and a list of one loads only slot 0.
                if (multipleImg.isNotEmpty()){
                    requireView().findViewById<TextView>(R.id.tvVideoDetailType).visible()
                    requireView().findViewById<TextView>(R.id.tvVideoDetailType).text="多图参考视频"
                    requireView().findViewById<LinearLayout>(R.id.containerVideoDetailPromptMultipleImg).visible()
                    //多图 第0张
                    ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivVideoDetailPromptMultipleImg0),multipleImg[0])
                    //多图 第1张
                    if (multipleImg.size >1) {
                        ImageLoader2.getInstance().display(
                            requireView().findViewById(R.id.ivVideoDetailPromptMultipleImg1),
                            multipleImg[1]
                        )
                    }
                    //多图 第2张
                    if (multipleImg.size >2) {
                        ImageLoader2.getInstance().display(
                            requireView().findViewById(R.id.ivVideoDetailPromptMultipleImg2),
                            multipleImg[2]
                        )
                    }
            }

            //是否展示公开开关
            requireView().findViewById<PublicSwitchView>(R.id.cardPublicSwitch).apply {
                // The switch appears only for the viewer's own work when the config allows it, and
                // its listener and initial state from sync_square are bound only in that case.
                visibleOrGone(showPublic && data.isMy)
                if(showPublic && data.isMy){
                    setClickListener(PublicToggleListener(this@AIVideoDetailFragment ))
                    // 初始化公开开关
                    val initialData = PublicSwitchData(fromData.sync_square, true)
                    bindData(initialData)
                }
            }
            // The model is looked up only when a key exists; the row stays hidden if the lookup
            // returns null, account login is on, or showAllView is false.
            if (fromData.model_group_key.isNotEmpty()){
                val model = aiVideoViewModel.getModelInfo(fromData.model_group_key)
                requireView().findViewById<LinearLayout>(R.id.containerVideoDetailModelInfo).visibleOrGone((model!=null && !showAccountLogin && showAllView))
                if(model != null){
                    ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivVideoDetailModelPic), model.modelPic)
                    val name: TextView = requireView().findViewById(R.id.tvVideoDetailModelName)
                    name.text=model.modelName
                }
            }

            // Runs last in the try, so an earlier exception leaves both bottom bars in their
            // layout state.
            updateBottomButtons()
        } catch (e: Exception) {
            Logger.error("error: "+e.toString())
        }

        // Re-read from storage, shadowing the field of the same name; this local copy drives the
        // visibility of the download and share buttons below.
        val showAccountLogin =
            AppContext.storageManager().stableStorage().getBoolean(
                "show_account_login",
                false
            )

        //封面
        requireView().findViewById<ImageView>(R.id.ivVideoDetailTopCover).debouncedClickListener {
            // A cover tap shows the VideoView, hides the play icon and loads download_url;
            // playback starts only once the player reports it is prepared.
            requireView().findViewById<VideoView>(R.id.videoVideoDetailVideoView).apply {
                visible()
                requireView().findViewById<ImageView>(R.id.ivVideoDetailTopCoverPalyPic).gone()
                setVideoURI(fromData.download_url.toUri())
                setOnPreparedListener {
                    // Registered inside the prepared callback, so when playback ends the cover and
                    // play icon come back and the VideoView is hidden, ready for another tap.
                    setOnCompletionListener {
                        requireView().findViewById<ImageView>(R.id.ivVideoDetailTopCover).apply {
                            visible()
                            requireView().findViewById<ImageView>(R.id.ivVideoDetailTopCoverPalyPic).visible()
                        }
                        requireView().findViewById<VideoView>(R.id.videoVideoDetailVideoView).gone()
                    }
                    start()
                }
            }
        }

        //复制prompt
        requireView().findViewById<ImageView>(R.id.ivVideoDetailCopyPrompt).debouncedClickListener {
            mainNavigator.copyToClip(fromData.prompt)
            ToastUtils2.show("复制成功")
        }

        //底部按钮事件
        //分享
        requireView().findViewById<TextView>(R.id.btnVideoDetailShare).debouncedClickListener {
            // Same gate as download: a logged-out user is sent to login; subscribers or owners go
            // through AppContext.checker(), and only a true result opens the share card; everyone
            // else gets the unlock dialog.
            if (!AppContext.userManager().userLogined()) {
                mainNavigator.openLogin()
            } else {
                if (LingliRuleUtils.isSubscribed() || fromData.isMy) {
                    AppContext.checker().check(true).run {
                        if (this) {
                            Preconditions.showCardDialog(
                                requireContext(),
                                fromData.toAIVideoItemData(),
                                SetEventShareConfig(this@AIVideoDetailFragment)
                            )
                        }
                    }
                } else {
                    requireContext().showDownloadUnlockDialog(DownloadVideoBuilderInit(this@AIVideoDetailFragment))
                }
            }
        }
        //去创建
        requireView().findViewById<TextView>(R.id.btnVideoDetailCreateSame).debouncedClickListener {
            // Opens model setup with this video's model key and prompt.
            mainNavigator.goAIVideoModelSetting(fromData.model_group_key, fromData.prompt)
        }
        //延长
        requireView().findViewById<TextView>(R.id.tvAIVideoDetailExtend).apply {
            // Shown only when the view model reports that this model key supports extension.
            visibleOrGone(aiVideoViewModel.isSupExtend(fromData.model_group_key))
            debouncedClickListener {
                showExtendDialog()
            }
        }
        //开启账户登录时隐藏下载和分享
        val noShow = showAccountLogin
        requireView().findViewById<TextView>(R.id.tvAIVideoDetailDownload).apply {
            visibleOrGone(!noShow)
            debouncedClickListener {
                download()
            }
        }
        //删除
        requireView().findViewById<TextView>(R.id.tvAIVideoDetailDel).debouncedClickListener {
            deleteVideo()
        }
        //分享
        requireView().findViewById<TextView>(R.id.tvAIVideoDetailShare).apply {
            visibleOrGone(!noShow)
            debouncedClickListener {
                // The share dialog appears 500 ms after the tap here, while the bottom-bar share
                // button shows it right away.
                postDelayed({
                    Preconditions.showCardDialog(
                        requireContext(),
                        fromData.toAIVideoItemData(),
                        SetEventShareConfig(this@AIVideoDetailFragment)
                    )
                }, 500)

            }
        }
    }

    /**
     * The two bottom bars exclude each other: exactly one is visible, chosen by isMy.
     */
    private fun updateBottomButtons() {
        // 非本人作品显示普通底部栏
        requireView().findViewById<LinearLayout>(R.id.containerVideoDetailNorBottom).visibleOrGone(
            !fromData.isMy)

        // 本人作品显示我的作品底部栏
        requireView().findViewById<LinearLayout>(R.id.containerVideoDetailMyBottom).visibleOrGone(
            fromData.isMy)
    }

    //region 延长
    private fun showExtendDialog() {
        // Builds the create builder from this video's item data and lets ExtendDialogConfig
        // configure it. Then it shows the dialog, stores it in extendDialog and attaches the
        // navigator after show.
        AIVideoExtendDialog(
            AIVideoCreateBuilder(
                requireContext(),
                fromData.toAIVideoItemData(),
                this@AIVideoDetailFragment
            ).apply {
                ExtendDialogConfig(this@AIVideoDetailFragment).invoke(this)
            }
        ).apply {
            show()
            extendDialog = this
            setMainNavigator(mainNavigator)
        }
    }


    /**
     * Shows loading and hides the keyboard before the request; ExtendVideoResult receives both
     * this fragment and the submitted data.
     */
    private fun submitExtend(data: AIVideoCreateParamsData) {
        showLoading()
        KeyboardUtils.hideSoftInput(requireActivity())
        aiVideoViewModel.extendVideo(data, ExtendVideoResult(this, data))
    }
    //endregion

    //region 下载
    private fun download() {
        // The checks run in order: login, then subscription or ownership, then
        // AppContext.checker(). The file at download_url is fetched only when the checker returns
        // true.
        if (!AppContext.userManager().userLogined()) {
            mainNavigator.openLogin()
        } else {
            if (LingliRuleUtils.isSubscribed() || fromData.isMy) {
                AppContext.checker().check(true).run {
                    if (this) {
                        val downloadMaterial =
                            DownloadMaterial(requireActivity())
                        downloadMaterial.download(
                            fromData.download_url,
                            6
                        )
                    }
                }
            } else {
                requireContext().showDownloadUnlockDialog(DownloadVideoBuilderInit(this@AIVideoDetailFragment))
            }
        }
    }
    //endregion
    //region 删除
    //删除视频
    private fun deleteVideo() {
        // Loading is shown before the confirm dialog opens; DeleteVideoConfig receives this
        // fragment to handle the choice made in it.
        showLoading()

        Preconditions.showDeleteConfirmDialog(
            requireContext(),
            DeleteVideoConfig(this@AIVideoDetailFragment)
        )
    }
    //endregion

    //region 生成错误处理
    //生成错误处理
    private fun handleGenerateError(
        errCode: Int,
        message: String,
        data: AIVideoCreateParamsData
    ) {
        // Routes a failure by errCode. 401 opens login and 10033 opens a queue dialog. 2017
        // requests a description through getLingliDesc, and 2011 and 10042 open the VIP tip. Any
        // other code shows the message as a toast.
        when (errCode) {
            401 -> {
                mainNavigator.openLogin()
            }

            10033 -> {
                // 任务队列已满，显示队列已满对话框
                if (LingliRuleUtils.isSubscribed()) {
                    Preconditions.showQueueFullDialog(
                        requireContext(),
                        QueueFullAction(this@AIVideoDetailFragment, data)
                    )
                } else {
                    Preconditions.showQueueFullVipDialog(
                        requireContext(),
                        ShowQueueFullDialogSubscribeAction(this@AIVideoDetailFragment)
                    )
                }

            }

            // This branch needs the config's buyLingilUrl, the model key and a query key built
            // from the current VideoParamsState; a missing config or profile leaves the url empty.
            2017 -> {
                //灵力不足
                // 获取充值URL
                val subscribeUrl = (AppContext.storageManager().stableStorage()
                    .getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)
                    ?.profile?.buyLingilUrl
                    ?: ""

                // 获取模型名称
                val modelName = fromData.model_group_key

                // 使用VideoParamsState中保存的当前参数
                val paramsType = "P"
                //{type}_{duration}_{size}_{resolution}
                val durationValue = if (VideoParamsState.timeSeconds != 0 && !VideoParamsState.isShowTime) {
                    "${VideoParamsState.timeSeconds}s"
                } else {
                    "P"
                }
                val sizeValue = if (VideoParamsState.getSelectedParam().isNotEmpty() && !VideoParamsState.isShowTime) {
                    VideoParamsState.getSelectedParam()
                } else {
                    "P"
                }
                // Resolution uses the stored value only when it is non-empty and isShowResolution
                // is false; otherwise it falls back to P.
                val resolutionValue = if (VideoParamsState.getResolutionValue().isNotEmpty() && !VideoParamsState.isShowResolution) {
                    VideoParamsState.getResolutionValue()
                } else {
                    "P"
                }

                // With timeSeconds 5, isShowTime false and an empty resolution, the replaces give
                // extend_P_duration_size_resolution, then extend_P_5s_size_resolution, then
                // extend_P_5s_P_resolution, and finally extend_P_5s_P_P.
                val queryKey = "extend_type_duration_size_resolution"
                    .replace("type",paramsType)
                    .replace("duration",durationValue)
                    .replace("size", "P")
                    .replace("resolution", resolutionValue)
                // Loading is shown before the request; BuyLingliTipCallback carries the url, model
                // key and query key for handling the reply.
                showLoading()
                // 调用GetLingiliDesc接口
                mainViewModel.getLingliDesc(
                    modelName,
                    queryKey,
                    resp = BuyLingliTipCallback(this@AIVideoDetailFragment, subscribeUrl, modelName, queryKey)
                )

            }

            2011, 10042 -> {
                // 提示购买VIP
                Preconditions.showBuyVipTipDialog(
                    requireActivity(),
                    VipSubscribeAction(this@AIVideoDetailFragment)
                )
            }

            else -> {
                // An empty message falls back to the default failure text.
                val errorMsg = message.ifEmpty { "生成失败" }
                // 显示错误提示
                ToastUtils2.show(errorMsg)
            }
        }
    }
    //endregion
}

/**
 * Argument key that fromData reads; callers must store the AIVideoDetailData under it before the
 * views are prepared.
 */
const val ARG_AI_VIDEO_DETAIL_DATA = "ai_video_detail_data"
