/*
 * Static helpers, exposed to Java through @JvmStatic, that create fragments with their argument
 * bundles, build and show dialogs, format replies to web bridge calls, read picked-file names and
 * paths, and check cached video model flags. Each dialog helper follows one path: it creates a
 * builder from the context and lets the caller's block fill it (apply for receiver blocks, also
 * for parameter blocks). It then wraps the builder in the dialog and passes the dialog through the
 * private show, which returns it so the caller can keep or dismiss it. Many functions are only
 * further names for one implementation, so changing the target changes every alias. The top-level
 * Context functions that build their dialog directly call show() unconditionally, without the
 * dismissedUnshown check.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatDelDialog
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatShareDialog
import com.solvinix.mainapp.aichat.presentation.dialog.ShareParams
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatModifyNameDialog
import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.solvinix.mainapp.aichat.presentation.dialog.TextInputDialog
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.dialog.AIDrawShareDialog
import com.solvinix.mainapp.aidraw.dialog.ShareCardDialog
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicListData
import com.solvinix.mainapp.aimusic.dialog.AIMusicConfigParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicDialogParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicExtendParentDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreMenuParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicShareDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicStyleDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadVoiceBuilder
import com.solvinix.mainapp.aimusic.dialog.AIMusicUploadVoiceDialog
import com.solvinix.mainapp.aichat.presentation.newchat.NewChatFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragment
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.data.model.LingliDescData
import com.solvinix.mainapp.aivideo.dialog.AIVideoShareDialog
import com.solvinix.mainapp.aivideo.dialog.ItemClickConfig
import com.solvinix.mainapp.data.VipServiceQRCodeDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.BindWXDialog
import com.solvinix.mainapp.home.presentation.dialog.BindWXDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.DownloadUnlockBuilder
import com.solvinix.mainapp.home.presentation.dialog.DownloadUnlockDialog
import com.solvinix.mainapp.home.presentation.dialog.ImageDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.QueueFullDialog
import com.solvinix.mainapp.home.presentation.dialog.QueueFullDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialog
import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.StopServerDialog
import com.solvinix.mainapp.home.presentation.dialog.VipCodeExchangeDialog
import com.solvinix.mainapp.home.presentation.dialog.VipCodeExchangeDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.WXServerDialog
import com.solvinix.mainapp.home.presentation.dialog.WXServerDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.SingleActionTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipCallbackDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipAdAndBuyVipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyLingliDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipBuyVipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipOneTaskDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipPayPageAfterDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipBuyLingliDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipUseNoFastDialog
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragment
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.solvinix.mainapp.bindPhone.BindTelephoneFragment
import com.solvinix.mainapp.bindPhone.OneKeyBindFragment
import com.solvinix.mainapp.login.AgreeDialog
import com.solvinix.mainapp.login.AgreeDialogBuilder
import com.solvinix.mainapp.setting.distribution.DistributionFragment
import com.solvinix.mainapp.setting.dialog.ImgDialog
import com.solvinix.mainapp.setting.dialog.ImgDialogBuilder
import com.solvinix.mainapp.setting.lingli.LingliBuyFragment
import com.solvinix.mainapp.setting.lingli.LingliHistoryFragment
import com.solvinix.mainapp.signin.dialog.SignInDialog
import com.solvinix.mainapp.signin.dialog.SignInDialogBuilder
import com.solvinix.mainapp.signin.dialog.TaskAdTipDialog
import com.solvinix.mainapp.signin.dialog.TaskAdTipDialogBuilder
import com.solvinix.mainapp.widget.dialog.BindPhoneNoticeDialog
import com.solvinix.mainapp.widget.dialog.MessageDialog
import com.solvinix.mainapp.widget.dialog.MultiModelConfig
import com.solvinix.mainapp.widget.dialog.MultiModelDialog
import com.solvinix.mainapp.widget.dialog.VipServiceQRCodeDialog
import com.solvinix.mainapp.widget.dialog.showModelSelectDialog
import com.calnovio.sysapp.web.BaseWebFragment
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils

/**
 * The app's dialog helpers and fragment factories: each builds the tree's dialog from its builder
 * (the block fills the builder; an action block becomes the confirm action), shows it and returns
 * it; each factory creates the fragment with the arguments it reads.
 */
object Preconditions {

    /**
     * All three dp helpers pass only dp to AndroidUiUtils.dp2px, so for the same dp they return
     * the same pixel count whatever context or view is given; for example, dpToPx(ctx, 16),
     * dpToPx(view, 16) and dp2px(ctx, 16) are equal.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = AndroidUiUtils.dp2px(dp)

    /**
     * View-taking form of the same conversion, for callers that hold a view rather than a context.
     */
    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = AndroidUiUtils.dp2px(dp)

    /**
     * Further name for the same conversion as dpToPx.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = AndroidUiUtils.dp2px(dp)

    // Fragment factories.

    /** The new chat page (fromTy 1 or below -1). */
    @JvmStatic
    fun createNewChatFragment(
        chatType: String, prompt: String, modelId: Int, modelName: String, fromModifyImg: Boolean,
        inputTip: String, inputWithImgTip: String, topTip: String, topTipGif: String, topTipIcon: String,
        promptImg: String,
    ): Fragment = NewChatFragment().apply {
        // Two entries are fixed whatever the arguments: ai_chat_data_from_ty is always 1 and
        // ai_chat_data_temperature is always 0f, so this factory only ever produces that from
        // type. Every other key carries the matching parameter unchanged.
        arguments = bundleOf(
            "ai_chat_data_chat_type" to chatType,
            "ai_chat_prompt" to prompt,
            "ai_chat_data_model_id" to modelId,
            "ai_chat_data_model_name" to modelName,
            "ai_chat_data_from_modify_img" to fromModifyImg,
            "ai_chat_data_from_input_tip" to inputTip,
            "ai_chat_data_from_with_img_input_tip" to inputWithImgTip,
            "ai_chat_data_from_top_tip" to topTip,
            "ai_chat_data_from_top_tip_gif" to topTipGif,
            "ai_chat_data_from_top_tip_icon" to topTipIcon,
            "ai_chat_prompt_img" to promptImg,
            "ai_chat_data_from_ty" to 1,
            "ai_chat_data_temperature" to 0f,
        )
    }

    /** The assistant chat page (fromTy 2000-89999 and from 900000). */
    @JvmStatic
    fun createAssistantChatFragment(fromTy: Int, modelId: Int, modelName: String, assistant: AssistantData?, temperature: Float): Fragment =
        AssistantChatFragment().apply {
            // fromTy and temperature pass through as given, while ai_chat_data_from_modify_img is
            // always false. A null assistant is stored as a null entry. bundleOf throws
            // IllegalArgumentException at runtime for a value type a Bundle cannot hold, so
            // AssistantData has to stay Parcelable or Serializable.
            arguments = bundleOf(
                "ai_chat_data_from_ty" to fromTy,
                "ai_chat_data_model_id" to modelId,
                "ai_chat_data_model_name" to modelName,
                "ai_chat_data_temperature" to temperature,
                "ai_chat_data_assistant_config_msg" to assistant,
                "ai_chat_data_from_modify_img" to false,
            )
        }

    /**
     * The page agent type 3 opens (MainNavigator.openLingliFragment(0)): its only sender is the search entry of the
     * drawing session list, and [fragmentId] 0 is AIDrawHistorySearchFragment's session search (the works searches
     * are 1 and 2, opened by openSearch), which nothing else opens.
     */
    @JvmStatic
    fun createLingliFragment(fragmentId: Int): Fragment =
        AIDrawHistorySearchFragment().apply { arguments = bundleOf("ai_draw_data_from_ty" to fragmentId) }

    /** The drawing works list (the history pager's first page). */
    @JvmStatic
    @JvmOverloads
    fun createWorksListFragment(fromTy: Int = 1): Fragment =
        AIDrawWorksListFragment().apply { arguments = bundleOf("ai_draw_data_from_ty" to fromTy) }

    /**
     * Puts the whole item under INSPIRATION_CHAT_DATA; as with the other bundleOf calls, the
     * item's type must be one a Bundle can hold, or bundleOf throws at runtime.
     */
    @JvmStatic
    fun createInspirationChatFragment(data: InspirationChatItemData): Fragment =
        InspirationChatDetailFragment().apply { arguments = bundleOf("INSPIRATION_CHAT_DATA" to data) }

    /** The bind page the binding starts with (launch-login): the carrier's one-key bind. */
    @JvmStatic
    fun newTriggerFragment(triggerPage: String): Fragment = OneKeyBindFragment.newInstance(triggerPage)

    /** The bind page after a one-key result: nothing calls it; a failed one-key bind goes on by hand. */
    @JvmStatic
    fun newResultFragment(success: Boolean, triggerPage: String?): Fragment = BindTelephoneFragment.newInstance(triggerPage)

    /**
     * The distribution H5 page (retail/proxy/teacher urls) on [url] with the user's token, which
     * takes the page's bus_* calls; [fullScreen] (the proxy page) draws its bar over the page.
     */
    @JvmStatic
    fun createPImgFragment(url: String, fullScreen: Boolean): Fragment =
        DistributionFragment().apply { arguments = bundleOf("url" to url, "openDistribution" to !fullScreen) }

    /** The lingli ledger H5 page on [url] (Agent type 8: the config's linhgli_history_url); it adds the user's token and mid. */
    @JvmStatic
    fun createImageViewerFragment(url: String): Fragment =
        LingliHistoryFragment().apply { arguments = bundleOf("lingli_url" to url) }

    /**
     * The lingli top-up H5 page on [url] (every caller passes the buy-lingli url with the
     * LingliBuyFragment values, in its argument order: isUserCenter, key, contentType, isWarn, voiceKey,
     * modelId, capacities, isTaskHome); its bridge takes the page's pay / buy-VIP / task calls.
     */
    @JvmStatic
    fun createAiAssistantFragment(
        url: String, preview: Boolean, key: String, contentType: String, localUrl: Boolean,
        voiceKey: String, modelId: String, capacities: List<String>, incognito: Boolean,
    ): Fragment = LingliBuyFragment().apply {
        // The parameter names do not match the keys they fill: preview goes to
        // lingli_isUserCenter, localUrl to lingli_iswarn and incognito to lingli_is_task_home, so
        // callers must pass values by position. capacities is copied into an ArrayList so the
        // bundle always gets the same Serializable list type, whatever List implementation the
        // caller passed.
        arguments = bundleOf(
            "lingli_url" to url, "lingli_isUserCenter" to preview, "lingli_key" to key,
            "lingli_contentType" to contentType, "lingli_iswarn" to localUrl, "lingli_voice_key" to voiceKey,
            "lingli_model_id" to modelId, "lingli_capacities" to ArrayList(capacities), "lingli_is_task_home" to incognito,
        )
    }

    // Model selection.

    @JvmStatic
    fun showMultiModelDialog(context: Context, config: MultiModelConfig.() -> Unit): MultiModelDialog = showModelSelectDialog(context, config)

    /**
     * The fully qualified call is needed: inside this object, an unqualified
     * showModelSelectDialog(context, config) resolves to this member itself and would recurse.
     * showMultiModelDialog above calls this member unqualified, and this member reaches the
     * top-level function.
     */
    @JvmStatic
    fun showModelSelectDialog(context: Context, config: MultiModelConfig.() -> Unit): MultiModelDialog = com.solvinix.mainapp.widget.dialog.showModelSelectDialog(context, config)

    /**
     * showDialog and showSheet are further names for the same model selection dialog; all of them
     * end at the top-level showModelSelectDialog.
     */
    @JvmStatic
    fun showDialog(context: Context, config: MultiModelConfig.() -> Unit): MultiModelDialog = showModelSelectDialog(context, config)

    /**
     * Same model selection dialog under another name.
     */
    @JvmStatic
    fun showSheet(context: Context, config: MultiModelConfig.() -> Unit): MultiModelDialog = showModelSelectDialog(context, config)

    // Lingli (points) cost dialogs.

    /** The new-policy cost dialog: [name] costs [changeNum]; the block fills it. */
    @JvmStatic
    fun createDialog(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: DescribedTipDialog.() -> Unit): TipVipBuyLingliDialog =
        show(TipVipBuyLingliDialog(DescribedTipDialog(context, name, changeNum, isNewVip).apply(config)))

    /**
     * createPolicyDialog, createTipDialog, createNewPolicyDialog and showLingliConfirm all forward
     * unchanged to createDialog. The last two take a plain function type, which Kotlin accepts
     * where the receiver form DescribedTipDialog.() -> Unit is expected, because function values
     * of the two types are interchangeable.
     */
    @JvmStatic
    fun createPolicyDialog(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: DescribedTipDialog.() -> Unit): TipVipBuyLingliDialog =
        createDialog(context, name, changeNum, isNewVip, config)

    /**
     * Same forwarding to createDialog; no argument is changed.
     */
    @JvmStatic
    fun createTipDialog(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: DescribedTipDialog.() -> Unit): TipVipBuyLingliDialog =
        createDialog(context, name, changeNum, isNewVip, config)

    /**
     * The (DescribedTipDialog) -> Unit block is passed straight through as createDialog's receiver
     * block.
     */
    @JvmStatic
    fun createNewPolicyDialog(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: (DescribedTipDialog) -> Unit): TipVipBuyLingliDialog =
        createDialog(context, name, changeNum, isNewVip, config)

    /**
     * Another parameter-block name for createDialog.
     */
    @JvmStatic
    fun showLingliConfirm(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: (DescribedTipDialog) -> Unit): TipVipBuyLingliDialog =
        createDialog(context, name, changeNum, isNewVip, config)

    /**
     * featureName, featureConsumption and isNewVip fill createDialog's name, changeNum and
     * isNewVip in order. The block sets only onConfirm, so every other builder field keeps its
     * default.
     */
    @JvmStatic
    fun createBuyLingliTipDialog(customContext: Context, featureName: String, featureConsumption: Int, isNewVip: Boolean, onConfirm: () -> Unit): TipVipBuyLingliDialog =
        createDialog(customContext, featureName, featureConsumption, isNewVip) { this.onConfirm = onConfirm }

    /** The old-policy cost dialog: [name] costs [count], or [vipCount] for VIPs. */
    @JvmStatic
    fun createOldPolicyDialog(context: Context, name: String, count: Int, vipCount: Int, config: (TipDescDialogBuilder) -> Unit): TipFreeVipBuyLingliDialog =
        show(TipFreeVipBuyLingliDialog(TipDescDialogBuilder(context, name, count, vipCount).also(config)))

    /**
     * Alias of createOldPolicyDialog with the same argument order.
     */
    @JvmStatic
    fun showLingliCount(context: Context, name: String, count: Int, vipCount: Int, config: (TipDescDialogBuilder) -> Unit): TipFreeVipBuyLingliDialog =
        createOldPolicyDialog(context, name, count, vipCount, config)

    /**
     * featureConsumptionMax fills the vipCount slot. The action goes into confirmAction, the
     * old-policy builder's field, rather than onConfirm as on the new-policy dialogs.
     */
    @JvmStatic
    fun createBuyLingliCountDialog(customContext: Context, featureName: String, featureConsumption: Int, featureConsumptionMax: Int, onConfirm: () -> Unit): TipFreeVipBuyLingliDialog =
        createOldPolicyDialog(customContext, featureName, featureConsumption, featureConsumptionMax) { it.confirmAction = onConfirm }

    /**
     * Same old-policy dialog as createBuyLingliCountDialog, with only confirmAction set; for
     * example, (ctx, "Draw", 3, 2, go) passes 3 as count and 2 as vipCount.
     */
    @JvmStatic
    fun showBuyLingliDialog(context: Context, name: String, count: Int, vipCount: Int, onConfirm: () -> Unit): TipFreeVipBuyLingliDialog =
        createOldPolicyDialog(context, name, count, vipCount) { it.confirmAction = onConfirm }

    /** The VIP user's buy-lingli dialog: [name] with the cost text [desc]; its button buys lingli. */
    @JvmStatic
    fun showVipBuyLingliDialog(context: Context, name: String, desc: String, buttonText: String, onConfirm: () -> Unit): TipVipBuyLingliDialog =
        createDialog(context, name, 0, true) { this.onConfirm = onConfirm }

    // VIP and queue dialogs.

    @JvmStatic
    fun showBuyVipDialog(context: Context, onConfirm: () -> Unit): TipFreeVipBuyVipDialog = context.showBuyVipDialog { this.onConfirm = onConfirm }

    /**
     * Same as showBuyVipDialog: both go through Context.showBuyVipDialog, which shows at once
     * rather than through the private show, so dismissedUnshown is not checked.
     */
    @JvmStatic
    fun showBuyVipTipDialog(context: Context, onConfirm: () -> Unit): TipFreeVipBuyVipDialog = context.showBuyVipDialog { this.onConfirm = onConfirm }

    /**
     * Overloads are chosen by parameter types. This one wraps a SecondaryTipDialog in a
     * TipFreeVipOneTaskDialog with only onConfirm set, while the next one takes the limit text and
     * a QueueFullDialogBuilder block.
     */
    @JvmStatic
    fun showQueueFullDialog(context: Context, onConfirm: () -> Unit): TipFreeVipOneTaskDialog = context.showSecondaryTipDialog { this.onConfirm = onConfirm }

    /** The queue-full dialog with the task limit text. */
    @JvmStatic
    fun showQueueFullDialog(context: Context, content: SpannableStringBuilder, config: QueueFullDialogBuilder.() -> Unit): QueueFullDialog =
        show(QueueFullDialog(QueueFullDialogBuilder(context, content).apply(config)))

    /**
     * showQueueFullVipDialog, showVipQueueFullDialog and showQueueFullRetryDialog all resolve to
     * the (Context, () -> Unit) overload, not the content-taking one.
     */
    @JvmStatic
    fun showQueueFullVipDialog(context: Context, onConfirm: () -> Unit): TipFreeVipOneTaskDialog = showQueueFullDialog(context, onConfirm)

    /**
     * Same SecondaryTipDialog-based dialog as showQueueFullVipDialog.
     */
    @JvmStatic
    fun showVipQueueFullDialog(context: Context, onConfirm: () -> Unit): TipFreeVipOneTaskDialog = showQueueFullDialog(context, onConfirm)

    /**
     * Same dialog again; the retry action is simply the onConfirm it receives.
     */
    @JvmStatic
    fun showQueueFullRetryDialog(context: Context, onConfirm: () -> Unit): TipFreeVipOneTaskDialog = showQueueFullDialog(context, onConfirm)

    /** The task limit reached: the limit text; the block gets the dialog. */
    @JvmStatic
    fun showTaskLimitDialog(context: Context, content: SpannableStringBuilder, onShow: (BaseDialog) -> Unit): QueueFullTipDialog =
        show(QueueFullTipDialog(QueueFullTipDialogBuilder(context, content))).also(onShow)

    /**
     * Same dialog as showTaskLimitDialog: onShow receives the dialog, typed as BaseDialog, only
     * after show has run or been skipped, so it can attach listeners or dismiss it.
     */
    @JvmStatic
    fun showTaskLimitBuyDialog(context: Context, content: SpannableStringBuilder, onShow: (BaseDialog) -> Unit): QueueFullTipDialog =
        showTaskLimitDialog(context, content, onShow)

    /**
     * Wraps a SingleActionTipDialog builder in a TipPayPageAfterDialog. showPayTip relies on this
     * with a block that sets only onConfirm.
     */
    @JvmStatic
    fun showSingleActionTipDialog(context: Context, config: SingleActionTipDialog.() -> Unit): TipPayPageAfterDialog =
        show(TipPayPageAfterDialog(SingleActionTipDialog(context).apply(config)))

    // Sign-in, tasks, codes, binding, agreement, service.

    @JvmStatic
    fun showSignInDialog(context: Context, lingliCount: Int, config: SignInDialogBuilder.() -> Unit): SignInDialog =
        show(SignInDialog(SignInDialogBuilder(context, lingliCount).apply(config)))

    /**
     * lingliCount goes to the builder's constructor before the block runs, and the dialog passes
     * through show like the other builder dialogs.
     */
    @JvmStatic
    fun showTaskAdDialog(context: Context, lingliCount: Int, config: TaskAdTipDialogBuilder.() -> Unit): TaskAdTipDialog =
        show(TaskAdTipDialog(TaskAdTipDialogBuilder(context, lingliCount).apply(config)))

    /**
     * Alias of showTaskAdDialog.
     */
    @JvmStatic
    fun showTaskAdTipDialog(context: Context, lingliCount: Int, config: TaskAdTipDialogBuilder.() -> Unit): TaskAdTipDialog =
        showTaskAdDialog(context, lingliCount, config)

    /**
     * memberCode is given to the builder's constructor as is; the block then fills the rest of the
     * builder before the dialog is shown.
     */
    @JvmStatic
    fun showVipCodeExchangeDialog(context: Context, memberCode: String, config: VipCodeExchangeDialogBuilder.() -> Unit): VipCodeExchangeDialog =
        show(VipCodeExchangeDialog(VipCodeExchangeDialogBuilder(context, memberCode).apply(config)))

    /**
     * Alias of showVipCodeExchangeDialog.
     */
    @JvmStatic
    fun showVipCodeExchange(context: Context, memberCode: String, config: VipCodeExchangeDialogBuilder.() -> Unit): VipCodeExchangeDialog =
        showVipCodeExchangeDialog(context, memberCode, config)

    /**
     * Takes a parameter block (applied with also), unlike most helpers here, which apply a
     * receiver block.
     */
    @JvmStatic
    fun showBindWXDialog(context: Context, config: (BindWXDialogBuilder) -> Unit): BindWXDialog =
        show(BindWXDialog(BindWXDialogBuilder(context).also(config)))

    /**
     * Forwards a receiver block; a BindWXDialogBuilder.() -> Unit value is accepted where
     * (BindWXDialogBuilder) -> Unit is expected, so no wrapping is needed.
     */
    @JvmStatic
    fun showBindWxDialog(context: Context, block: BindWXDialogBuilder.() -> Unit): BindWXDialog = showBindWXDialog(context, block)

    /**
     * Goes through show, so the agreement dialog is not shown if its BaseDialog reports
     * dismissedUnshown once the block has run.
     */
    @JvmStatic
    fun showAgreeDialog(context: Context, config: AgreeDialogBuilder.() -> Unit): AgreeDialog =
        show(AgreeDialog(AgreeDialogBuilder(context).apply(config)))

    /**
     * Builder-then-show pattern for the WXServerDialog.
     */
    @JvmStatic
    fun showWxServerDialog(context: Context, config: WXServerDialogBuilder.() -> Unit): WXServerDialog =
        show(WXServerDialog(WXServerDialogBuilder(context).apply(config)))

    /**
     * The customer service QR code dialog, built from a VipServiceQRCodeDialogBuilder the block
     * fills.
     */
    @JvmStatic
    fun showCustomerServiceDialog(context: Context, config: VipServiceQRCodeDialogBuilder.() -> Unit): VipServiceQRCodeDialog =
        show(VipServiceQRCodeDialog(VipServiceQRCodeDialogBuilder(context).apply(config)))

    /**
     * imageUrl reaches the builder's constructor before the block runs, so the block sees the
     * builder with the url already set.
     */
    @JvmStatic
    fun showImgDialog(context: Context, imageUrl: String, config: ImgDialogBuilder.() -> Unit): ImgDialog =
        show(ImgDialog(ImgDialogBuilder(context, imageUrl).apply(config)))

    /** The service-stopped notice: a full image the user cannot get past. */
    @JvmStatic
    fun showStopServerDialog(context: Context, imageUrl: String, config: ImageDialogBuilder.() -> Unit): StopServerDialog =
        show(StopServerDialog(ImageDialogBuilder(context, imageUrl).apply(config)))

    /**
     * Alias of showStopServerDialog.
     */
    @JvmStatic
    fun showStopServerNotice(context: Context, imageUrl: String, config: ImageDialogBuilder.() -> Unit): StopServerDialog =
        showStopServerDialog(context, imageUrl, config)

    /** The bind-phone notice; a forced one cannot be cancelled. */
    @JvmStatic
    fun showNoticeDialog(context: Context, isForce: Boolean, title: String, message: String, fromPage: String, owner: LifecycleOwner): BindPhoneNoticeDialog {
        // A MessageDialog serves as the notice's builder; it receives the message text, the
        // cancelable flag and the lifecycle owner.
        val builder = MessageDialog(context).apply {
            this.message = message
            // Inverted flag: isForce true gives cancelable false, and isForce false gives
            // cancelable true.
            cancelable = !isForce
            lifecycleOwner = owner
        }
        // The bind buttons call the builder's onDismiss: it closes the notice, whose dismiss listener the caller sets.
        return show(BindPhoneNoticeDialog(builder)).also { dialog -> builder.onDismiss = { dialog.dismiss() } }
    }

    /**
     * Alias of showNoticeDialog with the same arguments.
     */
    @JvmStatic
    fun showBindPhoneNotice(context: Context, isForce: Boolean, title: String, message: String, fromPage: String, owner: LifecycleOwner): BindPhoneNoticeDialog =
        showNoticeDialog(context, isForce, title, message, fromPage, owner)

    /**
     * The video item goes into the ItemClickConfig's constructor, and the block fills the rest
     * before the share dialog is shown.
     */
    @JvmStatic
    fun showCardDialog(context: Context, data: AIVideoItemData, config: ItemClickConfig.() -> Unit): AIVideoShareDialog =
        show(AIVideoShareDialog(ItemClickConfig(context, data).apply(config)))

    // Replies to the web page's bridge calls: an empty success for the call's callback id.

    @JvmStatic
    @JvmOverloads
    fun buildCallbackMessage(handlerName: String, callbackId: String, code: Int = 0, data: Any? = null, mask: Int = 0): String {
        // Builds the reply object that is then serialised.
        val result = H5Result()
        // responseData is given a fresh ResponseData first, so setting code on the next line never
        // finds it null.
        result.responseData = H5Result.ResponseData()
        // code defaults to 0; for example, buildResponse("h", "cb7") gives code 0 and responseID
        // "cb7".
        result.responseData.code = code
        // responseID is set to callbackId, the id of the bridge call this reply answers.
        result.responseID = callbackId
        // Serialises the result with JsonUtils, and Utils.buildInvokeJSCodeStr wraps that JSON
        // into script text, so the returned string is JavaScript source rather than bare JSON.
        return Utils.buildInvokeJSCodeStr(JsonUtils.toJson(result))
    }

    /**
     * buildResponse, buildJsCallback, buildCallbackJs and createCallback all return the same
     * default code-0 reply for the given callbackId.
     */
    @JvmStatic
    fun buildResponse(handlerName: String, callbackId: String): String = buildCallbackMessage(handlerName, callbackId)

    /**
     * Same default reply as buildResponse.
     */
    @JvmStatic
    fun buildJsCallback(handlerName: String, callbackId: String): String = buildCallbackMessage(handlerName, callbackId)

    /**
     * Same default reply as buildResponse.
     */
    @JvmStatic
    fun buildCallbackJs(handlerName: String, callbackId: String): String = buildCallbackMessage(handlerName, callbackId)

    /**
     * Same default reply; despite its name, it returns script text rather than a callback object.
     */
    @JvmStatic
    fun createCallback(handlerName: String, callbackId: String): String = buildCallbackMessage(handlerName, callbackId)

    // Files picked by the user.

    /** The name a content or file uri shows, e.g. "song.mp3"; "" when unknown. */
    @JvmStatic
    fun getFileDisplayName(context: Context, uri: Uri): String {
        // content uris are resolved through the ContentResolver's DISPLAY_NAME column; every other
        // scheme, or a null scheme, falls through to the last path segment.
        if (uri.scheme == "content") {
            // query may return null, for example when no provider answers. use closes the cursor
            // on every path, including the early return inside it.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                // Reads only the first row; column 0 is DISPLAY_NAME because it is the only column
                // projected, and a null value gives "".
                if (it.moveToFirst()) return it.getString(0) ?: ""
            }
            // Reached when query returned null or the cursor was empty; content uris do not fall
            // back to lastPathSegment.
            return ""
        }
        return uri.lastPathSegment ?: ""
    }

    /**
     * Alias of getFileDisplayName.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String = getFileDisplayName(context, uri)

    /** A local path of the uri's file ("" when it has none). */
    @JvmStatic
    fun resolvePath(context: Context, uri: Uri): String = when (uri.scheme) {
        "file" -> uri.path ?: ""
        "content" -> AndroidUiUtils.uriToFile(context, uri)?.absolutePath ?: ""
        else -> ""
    }

    // Chat history: rename and delete.

    @JvmStatic
    fun showRenameDialog(context: Context, config: (TextInputDialog) -> Unit): AIChatModifyNameDialog =
        show(AIChatModifyNameDialog(TextInputDialog(context).also(config)))

    /** The share sheet of the chosen chat messages (questions and answers). */
    @JvmStatic
    fun showChatShareDialog(context: Context, data: List<Any?>, title: String, modelName: String, sessionId: String, config: ShareParams.() -> Unit): AIChatShareDialog =
        show(AIChatShareDialog(ShareParams(context, data.filterNotNull(), title, modelName, sessionId).apply(config)))

    /**
     * The block receives the ConfirmDeleteDialog builder that AIChatDelDialog wraps, so delete
     * actions must be set there before show runs.
     */
    @JvmStatic
    fun showDeleteConfirmDialog(context: Context, config: (ConfirmDeleteDialog) -> Unit): AIChatDelDialog =
        show(AIChatDelDialog(ConfirmDeleteDialog(context).also(config)))

    // Music and drawing sheets.

    /** A song's detail sheet; [setup] wires its actions (like, share, the ⋯ sheet's remixes and downloads) to the host. */
    @JvmStatic
    fun showMusicDetailDialog(context: Context, item: AIMusicItemData, viewModel: AIMusicViewModel, setup: (AIMusicItemActionCallbacks) -> Unit): AIMusicDetailDialog =
        show(AIMusicDetailDialog(AIMusicItemActionCallbacks(context, item, viewModel).also(setup)))

    /**
     * editable goes into the menu params' constructor before the block runs, together with the
     * item.
     */
    @JvmStatic
    fun showMusicMoreDialog(context: Context, item: AIMusicItemData, editable: Boolean, config: AIMusicMoreMenuParams.() -> Unit): AIMusicMoreDialog =
        show(AIMusicMoreDialog(AIMusicMoreMenuParams(context, item, editable).apply(config)))

    /**
     * The block gets the AIMusicItemActionParams holding the context and item, and fills the rest
     * before the share dialog is shown.
     */
    @JvmStatic
    fun showMusicShareDialog(context: Context, item: AIMusicItemData, config: (AIMusicItemActionParams) -> Unit): AIMusicShareDialog =
        show(AIMusicShareDialog(AIMusicItemActionParams(context, item).also(config)))

    @JvmStatic
    internal fun showMusicExtendDialog(context: Context, data: AIMusicListData, cancelable: Boolean, config: (AIMusicDialogParams) -> Unit): AIMusicExtendParentDialog =
        show(AIMusicExtendParentDialog(AIMusicDialogParams(context, data, cancelable).also(config)))

    /**
     * Here the parameter named config is the music config data, not a block; setup is the block.
     * The fragment goes into the params alongside it.
     */
    @JvmStatic
    fun showMusicStyleDialog(context: Context, config: AIMusicCfgData, fragment: Fragment, setup: (AIMusicConfigParams) -> Unit): AIMusicStyleDialog =
        show(AIMusicStyleDialog(AIMusicConfigParams(context, config, fragment).also(setup)))

    /**
     * The builder is created from the context alone, and the block supplies everything else.
     */
    @JvmStatic
    fun showUploadVoiceDialog(context: Context, config: (AIMusicUploadVoiceBuilder) -> Unit): AIMusicUploadVoiceDialog =
        show(AIMusicUploadVoiceDialog(AIMusicUploadVoiceBuilder(context).also(config)))

    /**
     * The caller's AIMusicViewModel goes into the record params' constructor before the block
     * runs.
     */
    @JvmStatic
    fun showUploadRecordDialog(context: Context, viewModel: AIMusicViewModel, config: (AIMusicUploadRecordParams) -> Unit): AIMusicUploadRecordDialog =
        show(AIMusicUploadRecordDialog(AIMusicUploadRecordParams(context, viewModel).also(config)))

    /** The share card of a drawing message. */
    @JvmStatic
    fun showDrawShareDialog(context: Context, message: DrawMessage, config: (ShareCardDialog) -> Unit): AIDrawShareDialog =
        show(AIDrawShareDialog(ShareCardDialog(context, message).also(config)))

    @JvmStatic
    fun checkButton(data: Any, view: View) = Unit

    /** The after-payment tip; its button runs [onConfirm]. */
    @JvmStatic
    fun showPayTip(context: Context, onConfirm: () -> Unit): TipPayPageAfterDialog =
        showSingleActionTipDialog(context) { this.onConfirm = onConfirm }

    // Video models (the cached "data_video_params").

    /** True when the video model offers camera moves. */
    @JvmStatic
    fun isCameraSupported(modelKey: String): Boolean =
        AppContext.storageManager().videoParamsStorage().getEntity("data_video_params", AIVideoParamsData::class.java)
            ?.video_params?.firstOrNull { it.model_key == modelKey }?.camera == true

    /**
     * Same lookup as isCameraSupported: the first cached video_params entry whose model_key
     * matches decides. A missing cache, no matching entry or a null camera flag all give false,
     * because of the == true.
     */
    @JvmStatic
    fun supportsCamera(modelKey: String): Boolean = isCameraSupported(modelKey)

    // The learning tab's red dot.

    @JvmStatic
    fun clearLearningRedDot() {
        // Writes true under learning_red_dot_clicked in stableStorage; repeated calls write the
        // same value, so calling it more than once changes nothing.
        AppContext.storageManager().stableStorage().putBoolean("learning_red_dot_clicked", true)
    }

    /**
     * Alias of clearLearningRedDot, named after the tab selection event.
     */
    @JvmStatic
    fun onLearningTabSelected() = clearLearningRedDot()

    /** Shows the dialog just built, unless it dismissed itself as it was built. */
    private fun <T : Dialog> show(dialog: T): T = dialog.also { if ((it as? BaseDialog)?.dismissedUnshown != true) it.show() }
}

/** Other names callers use for [Preconditions]. */
typealias DialogHelper = Preconditions

/** The policy dialogs with a block that fills the builder as its receiver. */
object TipCompatHelper {
    /**
     * Receiver-block form that forwards all arguments unchanged to Preconditions.createDialog.
     */
    fun createNewPolicyDialog(context: Context, name: String, changeNum: Int, isNewVip: Boolean, config: DescribedTipDialog.() -> Unit): TipVipBuyLingliDialog =
        Preconditions.createDialog(context, name, changeNum, isNewVip, config)

    /**
     * A TipDescDialogBuilder.() -> Unit value is accepted where createOldPolicyDialog expects
     * (TipDescDialogBuilder) -> Unit, so the block forwards as is.
     */
    fun createOldPolicyDialog(context: Context, name: String, count: Int, vipCount: Int, config: TipDescDialogBuilder.() -> Unit): TipFreeVipBuyLingliDialog =
        Preconditions.createOldPolicyDialog(context, name, count, vipCount, config)
}

object ViewHelpers {
    /**
     * Passes the flag straight to visibleOrGone.
     */
    fun updateVisibility(view: View, visible: Boolean) = view.visibleOrGone(visible)
}

/**
 * Builds a ConfirmTipDialog from this context, applies config, wraps it in TipFreeVipBuyVipDialog
 * and calls show() directly, without the dismissedUnshown check of Preconditions.show.
 */
fun Context.showBuyVipDialog(config: ConfirmTipDialog.() -> Unit): TipFreeVipBuyVipDialog =
    TipFreeVipBuyVipDialog(ConfirmTipDialog(this).apply(config)).also { it.show() }

/**
 * Despite the create prefix this shows the dialog, since it goes through showBuyVipDialog; only
 * onConfirm is set.
 */
fun Context.createBuyVipTipDialog(onConfirm: () -> Unit): TipFreeVipBuyVipDialog = showBuyVipDialog { this.onConfirm = onConfirm }

/** The chat's buy-VIP tip: [wiring] sets where each choice leads (VipTipDialogConfigurer); [onConfirm] runs after "go VIP" opened it. */
fun Context.showFreeVipBuyVipDialog(wiring: (ConfirmTipDialog) -> Unit, onConfirm: () -> Unit): TipFreeVipBuyVipDialog =
    showBuyVipDialog { wiring(this); val open = this.onConfirm; this.onConfirm = { open?.invoke(); onConfirm() } }

/**
 * Wraps a SecondaryTipDialog in a TipFreeVipOneTaskDialog and shows it at once. The block can set
 * both onConfirm and onCancel, as QueueFullVipDialogSetup does.
 */
fun Context.showSecondaryTipDialog(config: SecondaryTipDialog.() -> Unit): TipFreeVipOneTaskDialog =
    TipFreeVipOneTaskDialog(SecondaryTipDialog(this).apply(config)).also { it.show() }

/**
 * Alias of showSecondaryTipDialog.
 */
fun Context.showQueuedButSuccessPremiumDialog(config: SecondaryTipDialog.() -> Unit): TipFreeVipOneTaskDialog = showSecondaryTipDialog(config)

/**
 * Wraps a SimpleTipDialog in a TipVipUseNoFastDialog and shows it at once. A
 * QueueFullFastModeSetup can be passed as the block, since a Function1 of SimpleTipDialog is
 * accepted where the receiver form is expected.
 */
fun Context.showSimpleTipDialog(config: SimpleTipDialog.() -> Unit): TipVipUseNoFastDialog =
    TipVipUseNoFastDialog(SimpleTipDialog(this).apply(config)).also { it.show() }

/**
 * Alias of showSimpleTipDialog.
 */
fun Context.showPriorityQueueDialog(config: SimpleTipDialog.() -> Unit): TipVipUseNoFastDialog = showSimpleTipDialog(config)

/**
 * Same SimpleTipDialog-based dialog with only onConfirm set.
 */
fun Context.showQueueFullNewDialog(onConfirm: () -> Unit): TipVipUseNoFastDialog = showSimpleTipDialog { this.onConfirm = onConfirm }

/**
 * Shows at once despite the create prefix; it is a SecondaryTipDialog with only onConfirm set, and
 * onCancel left as the builder had it.
 */
fun Context.createQueueFullDialog(onConfirm: () -> Unit): TipFreeVipOneTaskDialog = showSecondaryTipDialog { this.onConfirm = onConfirm }

/** The chat's free-quota tip: [wiring] sets where each choice leads (AdTipDialogConfigurer); [onBuyVip] runs after "go VIP" opened it. */
fun Context.showFreeVipAdAndBuyVipDialog(wiring: (TipCallbackDialogBuilder) -> Unit, onBuyVip: () -> Unit): TipFreeVipAdAndBuyVipDialog =
    showFreeVipTipDialog(this) { wiring(this); val open = goVipAction; goVipAction = { open?.invoke(); onBuyVip() } }

/**
 * Parameter block applied with also; the dialog is shown unconditionally.
 */
fun Context.showDownloadUnlockDialog(config: (DownloadUnlockBuilder) -> Unit): DownloadUnlockDialog =
    DownloadUnlockDialog(DownloadUnlockBuilder(this).also(config)).also { it.show() }

/**
 * title, credit and creditVip fill createDialog's name, changeNum and isNewVip, so this goes
 * through Preconditions.show.
 */
fun Context.showDescribedTipDialog(title: String, credit: Int, creditVip: Boolean, config: DescribedTipDialog.() -> Unit): TipVipBuyLingliDialog =
    Preconditions.createDialog(this, title, credit, creditVip, config)

/**
 * Same new-policy dialog with only onConfirm set.
 */
fun Context.showBuyLingliDescribedTip(title: String, credit: Int, isNewVip: Boolean, onConfirm: () -> Unit): TipVipBuyLingliDialog =
    Preconditions.createDialog(this, title, credit, isNewVip) { this.onConfirm = onConfirm }

/**
 * creditSub and creditVip fill the old-policy count and vipCount in that order.
 */
fun Context.showTipDescDialog(title: String, creditSub: Int, creditVip: Int, config: (TipDescDialogBuilder) -> Unit): TipFreeVipBuyLingliDialog =
    Preconditions.createOldPolicyDialog(this, title, creditSub, creditVip, config)

/**
 * Old-policy dialog with only confirmAction set.
 */
fun Context.showBuyLingliDescTip(title: String, credit: Int, creditVip: Int, onConfirm: () -> Unit): TipFreeVipBuyLingliDialog =
    Preconditions.createOldPolicyDialog(this, title, credit, creditVip) { it.confirmAction = onConfirm }

/**
 * Alias of showBuyLingliDescTip.
 */
fun Context.showLingliExchangeDialog(title: String, credit: Int, creditVip: Int, onConfirm: () -> Unit): TipFreeVipBuyLingliDialog =
    showBuyLingliDescTip(title, credit, creditVip, onConfirm)

/**
 * Always passes false as isNewVip; for example, (ctx, "Draw", 5, 100, go) builds the same dialog
 * as createDialog(ctx, "Draw", 5, false) with onConfirm = go.
 */
fun Context.showNewPolicyLingliDialog(title: String, credit: Int, balance: Int, onConfirm: () -> Unit): TipVipBuyLingliDialog =
    Preconditions.createDialog(this, title, credit, false) { this.onConfirm = onConfirm }

/**
 * Top-level form of Preconditions.isCameraSupported.
 */
fun supportsCameraMovement(modelKey: String): Boolean = Preconditions.isCameraSupported(modelKey)

/**
 * Non-extension form of Context.showBuyVipDialog.
 */
fun showVipTipDialog(context: Context, config: ConfirmTipDialog.() -> Unit): TipFreeVipBuyVipDialog = context.showBuyVipDialog(config)

/**
 * Extension form with only onConfirm set.
 */
fun Context.showVipTipDialog(onConfirm: () -> Unit): TipFreeVipBuyVipDialog = showBuyVipDialog { this.onConfirm = onConfirm }

/**
 * Builds the TipCallbackDialogBuilder, applies config and shows the dialog at once.
 * showAdRewardDialog sets goLingliAction through it, and showFreeVipAdAndBuyVipDialog sets
 * goVipAction.
 */
fun showFreeVipTipDialog(context: Context, config: TipCallbackDialogBuilder.() -> Unit): TipFreeVipAdAndBuyVipDialog =
    TipFreeVipAdAndBuyVipDialog(TipCallbackDialogBuilder(context).apply(config)).also { it.show() }

/** The watch-an-ad offer; [onReward] runs when the user takes it. */
fun Context.showAdRewardDialog(onReward: () -> Unit): TipFreeVipAdAndBuyVipDialog = showFreeVipTipDialog(this) { goLingliAction = onReward }

/**
 * policy.name becomes the title and isLogined fills the isNewVip slot, so a logged-in user gives
 * isNewVip true.
 */
fun showLingliTipNewDialog(context: Context, policy: LingliDescData, credit: Int, isLogined: Boolean, onConfirm: () -> Unit): TipVipBuyLingliDialog =
    Preconditions.createDialog(context, policy.name, credit, isLogined) { this.onConfirm = onConfirm }

/**
 * policy.name becomes the title; credit and creditVip are passed as the old-policy count and
 * vipCount.
 */
fun showLingliTipDialog(context: Context, policy: LingliDescData, credit: Int, creditVip: Int, onConfirm: () -> Unit): TipFreeVipBuyLingliDialog =
    Preconditions.createOldPolicyDialog(context, policy.name, credit, creditVip) { it.confirmAction = onConfirm }

/** Fades the view in or out. */
fun View.showAnimated(visible: Boolean) {
    // Cancels any running fade first: a cancelled ViewPropertyAnimator does not run its
    // withEndAction, so an earlier fade-out cannot hide the view after this call shows it.
    animate().cancel()
    if (visible) {
        // Starts from transparent, so the fade-in always runs from 0 to 1, even if the view was
        // left partly faded.
        alpha = 0f
        // The view is made visible before animating; otherwise a GONE view would not be drawn
        // during the fade.
        visibleOrGone(true)
        // Fades to full opacity over 200 ms.
        animate().alpha(1f).setDuration(200).start()
    } else {
        // The view is hidden only once the fade-out ends, and alpha stays 0; a later show resets
        // it in the branch above.
        animate().alpha(0f).setDuration(200).withEndAction { visibleOrGone(false) }.start()
    }
}

/**
 * Same conversion as Preconditions.dp2px, as a Context extension.
 */
fun Context.dip(dp: Int): Int = AndroidUiUtils.dp2px(dp)

fun handleButtonClick(data: Any, view: View) = Unit

/**
 * Default code-0 reply for callbackId, the same as Preconditions.buildResponse.
 */
fun buildResponse(handlerName: String, callbackId: String): String = Preconditions.buildCallbackMessage(handlerName, callbackId)

/**
 * Same default reply as buildResponse.
 */
fun buildJsResponse(handlerName: String, callbackId: String): String = Preconditions.buildCallbackMessage(handlerName, callbackId)

/**
 * Passes an empty handler name; the reply is the same default code-0 message for callbackId.
 */
fun buildCommonResultJson(callbackId: String): String = Preconditions.buildCallbackMessage("", callbackId)
