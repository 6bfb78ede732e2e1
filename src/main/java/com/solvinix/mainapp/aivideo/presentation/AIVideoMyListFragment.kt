/*
 * Shows the user's own AI video list and runs creating, extending, speeding up and deleting videos
 * from it, on top of an inherited list base that supplies listAdapter, viewModel, loadData and the
 * loading helpers. Setup hands the layout views to the base list and then starts the first
 * refresh. Event-bus channels keep the list in step with progress, deletions and creations
 * reported from elsewhere. Create and extend record createMode before calling the view model, and
 * each non-zero errorCode goes to handleCreateError, which may retry the same call or open a tip,
 * subscription, agent or login screen. Dialogs kept in fields are closed when the tip dismiss or
 * close events fire.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.solvinix.mainapp.aipimg.presentation.Preconditions
import app.util.text.TextHelper
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.animator.DefaultHorizontalAnimator
import com.android.base.app.fragment.animator.FragmentAnimator
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.checkedIndexOf
import com.app.base.AppContext
import com.app.base.app.CompatFragmentAnimator
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.VibrateUtils
import com.solvinix.mainapp.aipimg.presentation.showBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showDescribedTipDialog
import com.solvinix.mainapp.aipimg.presentation.showPriorityQueueDialog
import com.solvinix.mainapp.aipimg.presentation.showQueuedButSuccessPremiumDialog
import com.solvinix.mainapp.aipimg.presentation.showTipDescDialog
import com.solvinix.mainapp.aivideo.card.params.VideoParamsState
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_video.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_FAIL
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_SUC

@AndroidEntryPoint
class AIVideoMyListFragment : Hilt_AIVideoMyListFragment() {
    /**
     * Separate from the inherited viewModel; it is used only to fetch the credit description in
     * showLingliTipDialog.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_video
    }

    /**
     * The four view fields are set before super.setupList so that call can use these views rather
     * than whatever the fields held.
     */
    override fun setupList(refreshEnable: Boolean) {
        recyclerView = rvAIVideoList
        emptyView = emptyViewAIVideoList
        backTopView = ivScrollTopAIVideoList
        footerView = tvAIVideoTopTips
        super.setupList(refreshEnable)
        // Item clicks go to AIVideoMyListItemListener, which holds this fragment to call back into
        // it.
        listAdapter.setOnItemClickListener(
            AIVideoMyListItemListener(myListFragment = this),
        )

        setupLoadMoreState()
    }

    /**
     * Styles the title bar with back wired to AIVideoMyListClickListener, sets up the list with
     * refreshEnable true, starts a refresh and then asks the view model to load config data.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val aiVideoTitleBar: AppNavigationBar = NbVideoMyList
        aiVideoTitleBar.setStyle(0)
        aiVideoTitleBar.setLineVisible(false)
        aiVideoTitleBar.setBackVisible(true)
        aiVideoTitleBar.setOnBackClick(AIVideoMyListClickListener(myListFragment = this))

        setupList(true)
        loadData(true, true)

        viewModel.initConfigData()
    }

    override fun subscribeEvents() {
        // A new observer per fragment: one shared no-op lambda may not observe for two lifecycles.
        AppEventBus.flagEvent().observe(this, object : Observer<Any> { override fun onChanged(value: Any) {} })

        // A creation made from another screen triggers a refresh with the third loadData flag set
        // as well.
        AiVideoBus.channel<Boolean>("receiver_ai_video_discover_create").observe(this) {
            loadData(true, true, true)
        }

        // 接收AI视频创建进度
        AiVideoBus.channel<AIVideoItemData>("receiver_ai_video_create_progress")
            .observe(
                this,
            ) { msg ->
                Logger.log("this===receiveVideoProgress")

                // Only the success and failure statuses react; any other status is only logged.
                // Both vibrate for 300 ms and refresh, and failure also toasts the server's
                // failure_reason.
                if (msg.status == AI_VIDEO_CREATE_STATUS_SUC) {
                    VibrateUtils.vibrate(300)

                    loadData(true, true)
                }
                if (msg.status == AI_VIDEO_CREATE_STATUS_FAIL){
                    VibrateUtils.vibrate(300)

                    loadData(true, true)
                    ToastUtils2.show(msg.failure_reason)
                }
            }

        //删除视频
        AiVideoBus.channel<AIVideoItemData>("receiver_ai_video_del").observe(this) {
            // Any exception thrown while finding or removing the item is only logged, and then no
            // success toast is shown.
            try {
                val index =
                    listAdapter.getItems().checkedIndexOf { item: Any? ->
                        item is AIVideoItemData && item.video_id == it.video_id
                    }
                // The match is by video_id, so the item is found wherever it sits; the empty view
                // is shown once the last item is gone.
                listAdapter.removeItemAt(index)
                listAdapter.notifyDataSetChanged()
                if (listAdapter.isEmpty()) {
                    emptyView?.visible()
                }
                ToastUtils2.show("删除成功")
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }

        // Both events close the same three stored dialogs; a dialog not kept in a field, such as
        // the priority queue one, is not reached.
        AppEventBus.tipDismissEvent().observe(
            this,
        ) {
            lingliTipDialog?.dismiss()
            buyVipDialog?.dismiss()
            queueFullDialog?.dismiss()
        }
        AppEventBus.tipCloseEvent().observe(
            this,
        ) {
            lingliTipDialog?.dismiss()
            buyVipDialog?.dismiss()
            queueFullDialog?.dismiss()
        }
    }

    /**
     * Unlike startExtendVideo this does not call showLoading, but its callback calls
     * dismissLoading, so the caller shows loading first, as the retry path below does.
     */
    fun startCreateVideo(aiVideoCreateParamsData: AIVideoCreateParamsData,
                         position: Int,
                         data: AIVideoItemData?) {
        hideKeyboard()
        createMode = "user"
        viewModel.createVideo(aiVideoCreateParamsData) {
            dismissLoading()
            if (it.errorCode == 0) {
                // data is the item being regenerated: its old entry is deleted with an empty
                // callback, so nothing waits on the delete's result.
                data?.let {
                    viewModel.delVideo(data.video_id) {
                    }
                }


                // With an old item the refresh runs 100 ms after the delete is sent; with no old
                // item it runs at once.
                lifecycleScope.launch {
                    if (data != null) {
                        delay(100)
                    }
                    loadData(isRefresh = true, isNewCreate = true)
                }
                // Stored images are cleared only for fresh creations; when base_video_id is set
                // they are kept.
                if (aiVideoCreateParamsData.base_video_id.isEmpty()) {
                    viewModel.clearAllImg()
                }
            } else {
                handleCreateError(it.errorCode, it.error, aiVideoCreateParamsData)
            }
        }
    }

    /**
     * Shows its own loading and sets createMode to extend, so a retry from handleCreateError calls
     * this method again; success refreshes the list.
     */
    fun startExtendVideo(aiVideoCreateParamsData: AIVideoCreateParamsData) {
        showLoading()
        hideKeyboard()
        createMode = "extend"
        viewModel.extendVideo(aiVideoCreateParamsData) {
            dismissLoading()
            if (it.errorCode == 0) {
                loadData(true)
            } else {
                handleCreateError(it.errorCode, it.error, aiVideoCreateParamsData)
            }
        }
    }

    /**
     * Maps the failure code of a create or extend call to a reaction; aiVideoCreateParamsData is
     * used only by the retry on 10033. Unlisted codes toast the server error, or a default text
     * when it is empty.
     */
    fun handleCreateError(errorCode: Int,
                          error: String,
                          aiVideoCreateParamsData: AIVideoCreateParamsData) {
        when (errorCode) {
            // Both codes open the buy-VIP dialog, kept in buyVipDialog so the tip events can close
            // it; confirm opens subscription and cancel opens agent 9.
            10042,
            2011 ->
            {
                buyVipDialog = requireActivity().showBuyVipDialog {
                    onConfirm = {
                        mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                    }

                    onCancel = {
                        mainNavigator.openAgent(AgentData(9))
                    }
                }
            }

            401 ->
            {
                mainNavigator.openLogin()
            }

            // An empty group key makes showLingliTipDialog fall back to fromData.modelKey, and in
            // this branch the rule is built as a non-extend one.
            2017 -> {
                showLingliTipDialog("", false)
            }

            // Subscribers get a retry in fast mode; others get the queue dialog, stored in
            // queueFullDialog.
            10033 -> {
                if (LingliRuleUtils.isSubscribed()) {
                    requireContext().showPriorityQueueDialog {
                        // The fast_video flag is persisted, and the retry repeats the call that
                        // failed: createMode tells an extend from a create.
                        onConfirm = {
                            AppContext.dataSource().stableStorage().putBoolean("fast_video", true)
                            aiVideoCreateParamsData.fast_model = true
                            if (createMode == "extend") {
                                startExtendVideo(aiVideoCreateParamsData)
                            } else {
                                // startCreateVideo does not show loading itself, so it is shown
                                // here to pair with the dismissLoading in its callback.
                                showLoading()
                                startCreateVideo(aiVideoCreateParamsData, -1, null)
                            }
                        }
                    }
                } else {
                    queueFullDialog =
                        requireContext().showQueuedButSuccessPremiumDialog {
                            onConfirm = {
                                mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                            }
                            onCancel = {
                                mainNavigator.openVipRights(true)
                            }
                        }
                }
            }

            else -> ToastUtils2.show(error.ifEmpty { "生成失败" })
        }
    }

    /**
     * Kept so the tip dismiss and close events can close whichever of these dialogs is open.
     */
    private var queueFullDialog: BaseDialog? = null
    private var lingliTipDialog: BaseDialog? = null
    private var buyVipDialog: TipFreeVipBuyVipDialog? = null
    /**
     * Either "user" or "extend"; written by startCreateVideo, startExtendVideo and
     * VideoSpeedCallback, and read by the retry in handleCreateError and by VideoSpeedCallback. It
     * holds the last value written.
     */
    var createMode = "user"

    /**
     * Builds a rule key from the current VideoParamsState, fetches the credit description for that
     * model and rule, then shows a subscriber or a non-subscriber dialog.
     */
    private fun showLingliTipDialog(modelGroupKey: String, isExtend: Boolean) {
        val modelName = modelGroupKey.ifEmpty { fromData.modelKey }
        val configData: ConfigData? =
            AppContext.dataSource().stableStorage().getEntity(
                "common_config",
                ConfigDataTypeToken().type,
            )
        // Without cached config the url is empty, and that empty url is what the agent screen
        // gets.
        val url = configData?.profile?.buyLingilUrl ?: ""

        // Each rule slot falls back to "P" when its value is unset or its show flag is on.
        // Example: timeSeconds 5 with isShowTime false gives "5s"; isShowTime true or timeSeconds
        // 0 gives "P".
        val duration =
            if (VideoParamsState.timeSeconds != 0 && !VideoParamsState.isShowTime) {
                VideoParamsState.timeSeconds.toString() + "s"
            } else {
                "P"
            }
        // The style slot is gated by isShowTime too, not by a style flag of its own.
        val styleValue =
            if (VideoParamsState.getSelectedParam().isNotEmpty() && !VideoParamsState.isShowTime) {
                VideoParamsState.getSelectedParam()
            } else {
                "P"
            }
        val resolutionValue =
            if (VideoParamsState.getResolutionValue().isNotEmpty() &&
                !VideoParamsState.isShowResolution
            ) {
                VideoParamsState.getResolutionValue()
            } else {
                "P"
            }
        val rule =
            if (isExtend) {
                LingliRuleUtils.buildExtendRuleKey("P", duration, styleValue, resolutionValue)
            } else {
                LingliRuleUtils.buildUserRuleKey("P", duration, styleValue, resolutionValue)
            }

        showLoading()
        mainViewModel.getLingliDesc(modelName, rule, resp = { modelLingliDescData ->
            dismissLoading()
            if (LingliRuleUtils.isSubscribed()) {
                lingliTipDialog =
                    requireContext().showDescribedTipDialog(
                        title = TextHelper.getPolicyName(requireContext(), modelLingliDescData),
                        credit = TextHelper.getChangeNumSum(modelLingliDescData),
                        creditVip = TextHelper.isNewVip2(),
                    ) {
                        onConfirm = {
                            val data =
                                AgentLingliData().apply {
                                    this.url = url
                                    this.action = false
                                    this.key = modelName
                                    this.contentType = rule
                                    this.warn = false
                                }
                            mainNavigator.openAgent(AgentData(7, lingliData = data))
                        }
                        onCancel = {
                            mainNavigator.openSubscribe(
                                SubscribeBundleData(
                                    1,
                                    "引导订阅",
                                ),
                            )
                        }
                    }
            } else {
                lingliTipDialog =
                    requireContext().showTipDescDialog(
                        title = TextHelper.getPolicyName(requireContext(), modelLingliDescData),
                        creditSub = modelLingliDescData.new_policy.change_num_result.original_change_num_sum,
                        creditVip = modelLingliDescData.new_policy.change_num_result.vip_change_num_sum,
                    ) {
                        it.cancelAction = {
                            val data =
                                AgentLingliData().apply {
                                    this.url = url
                                    this.action = false
                                    this.key = modelName
                                    this.contentType = rule
                                    this.warn = false
                                }
                            mainNavigator.openAgent(AgentData(7, lingliData = data))
                        }
                        it.moreAction = {
                            mainNavigator.openSubscribe(
                                SubscribeBundleData(
                                    1,
                                    "引导订阅",
                                ),
                            )
                        }
                        it.confirmAction = {
                            mainNavigator.openAgent(AgentData(9))
                        }
                    }
            }
        })
    }

    /** Asks to delete one list item (confirm dialog). */
    fun showDelTip(data: AIVideoItemData, position: Int) {
        // DeleteTipConfigurer deletes by video_id on the server but removes the row at position
        // from the local list.
        Preconditions.showDeleteConfirmDialog(requireContext(), DeleteTipConfigurer(this, data, position))
    }

    /** Speeds up a waiting item; the answer goes to VideoSpeedCallback. */
    fun videoSpeed(data: AIVideoItemData) {
        showLoading()
        // The loading shown here is dismissed by that callback, whatever the response.
        viewModel.speedVideo(data.video_id, VideoSpeedCallback(this, data))
    }

    /**
     * Public entry point so VideoSpeedCallback can reach the private showLingliTipDialog.
     */
    fun showLingliTipForGroup(modelGroupKey: String, isExtend: Boolean) {
        showLingliTipDialog(modelGroupKey, isExtend)
    }

    override fun onResume() {
        super.onResume()

        // Sets the app-wide default fragment animator on each resume, so later fragments use it:
        // the default horizontal one from Android 10 (Q) on, a compatible one below.
        val animator: FragmentAnimator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DefaultHorizontalAnimator()
        } else {
            CompatFragmentAnimator()
        }
        FragmentConfig.setDefaultFragmentAnimator(animator)
    }

    companion object {
        const val DEFAULT_TAG: Int = 0
    }
}
