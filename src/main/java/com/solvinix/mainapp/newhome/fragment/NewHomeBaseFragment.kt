/*
 * Base fragment for the new home screens. It subscribes to login, logout, payment, wx-bind and
 * pause-music events, and sends each to one observer class that picks its branch by a numeric
 * index. Those branches update the upgrade button, dismiss a bind dialog or pause the shared audio
 * player. The view calls refreshData, an empty hook for subclasses, once it is prepared and again
 * after each login. Two click handlers map a string type from home list data to a navigator call,
 * many of them guarded by an account check that ends the click early. Helpers size, blur and fade
 * the title bar, and onResume can send the user to login.
 */
package com.solvinix.mainapp.newhome.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.utils.AppStoreUtils
import com.blankj.utilcode.util.SizeUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerSmallCard
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.presentation.home.HomeViewModel
import com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.login.state.LoginStateBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.NewHomeActivity
import com.solvinix.mainapp.signin.TipActivity
import com.solvinix.mainapp.utils.UserRuleUtils
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import util.log.Logger
import javax.inject.Inject

/**
 * Open so screen fragments can override refreshData; mainNavigator is injected and must be set
 * before any click handler or onResume runs, since each navigating path reads it.
 */
open class NewHomeBaseFragment : BaseFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Each view model is scoped to this fragment through viewModels(), so these instances belong
     * to this fragment rather than to the host activity.
     */
    val mainViewModel by viewModels<MainViewModel>()
    val homeViewModel by viewModels<HomeViewModel>()
    val inspirationViewModel by viewModels<InspirationViewModel>()
    val aiChatViewModel by viewModels<AIChatViewModel>()
    val aiDrawViewModel by viewModels<AIDrawViewModel>()

    /**
     * Read once when the fragment is constructed, defaulting to false when the key is absent from
     * stable storage.
     */
    private val showAllView = AppContext.storageManager().stableStorage().getBoolean("show_all_view", false)

    /**
     * Subclass token that carries the generic ConfigData type, so getEntity can turn the cached
     * common_config entry into ConfigData; a fresh token is created at each read.
     */
    class ConfigDataType : CacheTypeToken<ConfigData>()

    override fun observeData() {
        // The index given to each observer selects its branch in IndexedObserver.onChanged;
        // changing an index here without changing the matching when branch would run the wrong
        // handling.
        LoginStateBus.loginSuccess.observe(this, IndexedObserver(0, this))
        LoginStateBus.logoutSuccess.observe(this, IndexedObserver(1, this))
        
        // Indices 2 and 3 share one branch, so both payment events re-check the upgrade button the
        // same way.
        AppEventBus.payResultEvent().observe(this, IndexedObserver(2, this))
        AppEventBus.paySuccessEvent().observe(this, IndexedObserver(3, this))
        AppEventBus.wxBindSuccessEvent().observe(this, IndexedObserver(4, this))
        // Read as Any; branch 5 ignores the value and only reacts to the event arriving.
        AppEventBus.get<Any>("receive_home_pause_music").observe(this, IndexedObserver(5, this))
    }
    
    // 简单的索引观察者
    class IndexedObserver<T>(private val index: Int, private val owner: NewHomeBaseFragment) : Observer<T> {
        /**
         * Dispatches on the index fixed at construction; branches 0 and 1 cast the value to
         * Boolean and 2 and 3 to Number, so a value of another type makes the cast throw.
         */
        override fun onChanged(value: T) {
            when (index) {
                0 -> {
                    val event = value as Boolean
                    // After login, subclasses reload through refreshData, then the upgrade button
                    // is shown only while no subscription is active.
                    owner.refreshData()
                    // owner.view is null before the view is created or after it is destroyed; the
                    // safe calls then skip the button update.
                    val button = owner.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                    button?.let { ViewUtils.setVisible(it, !UserRuleUtils.isSubscriptionActive()) }
                }
                1 -> {
                    val event = value as Boolean
                    val button = owner.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                    // On logout the button is hidden whatever the subscription state.
                    button?.let { ViewUtils.hide(it) }
                }
                2, 3 -> {
                    val event = value as Number
                    val button = owner.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                    button?.let { ViewUtils.setVisible(it, !UserRuleUtils.isSubscriptionActive()) }
                }
                4 -> {
                    try {
                        // Returns from onChanged when the fragment is detached or its host is not
                        // TipActivity; a null bindWxDialog is skipped by the safe call.
                        if (owner.activity == null || owner.requireActivity() !is TipActivity) return
                        (owner.activity as TipActivity).bindWxDialog?.dismiss()
                    } catch (e: Exception) {
                        // Exceptions from the cast or the dismiss are logged instead of reaching
                        // the event dispatcher.
                        Logger.log("error: $e")
                    }
                }
                5 -> { // RECEIVE_HOME_PAUSE_MUSIC
                    // 暂停正在播放的音乐
                    val aiMusicPlayerView = owner.getMusicPlayerCard()
                    if (aiMusicPlayerView != null) {
                        // Pauses only when appStatus().isActive(true) holds and the player is
                        // playing.
                        if (AppContext.appStatus().isActive(true)) {
                            if (audioPlayer().isPlaying()) {
                                audioPlayer().pause()
                                // Keeps the card's play state in step with the player after the
                                // pause.
                                aiMusicPlayerView.updatePlayState(false)
                            }
                        }
                    }
                }
            }
        }

        /**
         * 获取播放器单例，不存在时创建
         */
        private fun audioPlayer(): AudioPlayer {
            // Double-checked creation: the unlocked check avoids locking once an instance exists,
            // and the second check inside the lock stops two threads from each installing a new
            // AudioPlayer.
            if (AudioPlayer.getInstance() == null) {
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.getInstance() == null) {
                        AudioPlayer.setInstance(AudioPlayer())
                    }
                }
            }
            // Non-null here because the block above sets an instance whenever none existed.
            return AudioPlayer.getInstance()!!
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The ConfigData? cast yields null when nothing is cached under common_config, and the let
        // block is then skipped.
        val configData =
            AppContext.storageManager().stableStorage().getEntity("common_config", ConfigDataType().type) as ConfigData?
        configData?.let {
            it.home
        }
        // Calls the hook once the view exists, so subclasses can load their content here.
        refreshData()
    }

    /**
     * Empty by default; called from onViewPrepared and from the login branch of IndexedObserver.
     */
    open fun refreshData() {
    }

    /**
     * 获取音乐播放器卡片引用
     */
    fun getMusicPlayerCard(): AIMusicGlobalMusicPlayerSmallCard? {
        // Searches the activity's view tree rather than the fragment's for cardMusicPlayer; any
        // host other than NewHomeActivity returns null.
        return if (activity != null && activity is NewHomeActivity) {
            (activity as NewHomeActivity).findViewById<AIMusicGlobalMusicPlayerSmallCard>(R.id.cardMusicPlayer)!!
        } else null
    }

    /**
     * 设置自定义标题栏，根据状态栏高度调整高度，添加模糊效果
     */
    protected fun setupTitleBar(titleBar: View, blurTarget: BlurTarget?) {
        // Height is 44dp plus the status bar height; for example, at density 3 with a 24px status
        // bar, the bar is 132 + 24 = 156px.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val titleBarHeight = SizeUtils.dp2px(44f) + statusBarHeight
        val layoutParams = titleBar.layoutParams
        layoutParams.height = titleBarHeight
        titleBar.layoutParams = layoutParams
        // Starts fully transparent; updateTitleBarAlpha fades it in as content scrolls.
        titleBar.alpha = 0f
        // 添加模糊效果
        if (titleBar is BlurView && blurTarget != null) {
            // Blur is set only when the view is a BlurView and a target is given; the window decor
            // background clears each frame, with radius 10.
            titleBar.setupWith(blurTarget)
                .setFrameClearDrawable(requireActivity().window.decorView.background)
                .setBlurRadius(10f)
        }
    }

    /**
     * 处理AI助手点击
     */
    fun handleAIEntryClick(data: HomeAIEntryItemData) {
        // Each case maps an entry type to a screen; a type matching no case falls through and the
        // click does nothing.
        when (data.type) {
            "ChatNor", "Chat" -> {
                // When ensureAccountReady returns false the click ends here without navigating.
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        chatType = "Chat"
                    )
                )
            }
            "ChatCode" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        chatType = "ChatCode",
                    )
                )
            }
            "ChatApp" -> {
                // The app list opens without the account check the other chat types use.
                mainNavigator.openApply()
            }
            "ChatVoice" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // The permission check needs a non-null activity; when the fragment is detached
                // the click does nothing.
                activity?.let { activity ->
                    if (aiChatViewModel.isOpenRecodePermission(activity) == false) {
                        // Only an explicit false opens the dialog; any other result goes to the
                        // else branch and opens voice chat directly.
                        requireContext().showConfirmDialog {
                            setTitle("提醒")
                            setWidthPercent(0.9f)
                            setMessage("将开启您的麦克风权限用于录音")
                            setConfirmText("确定")
                            setConfirm {
                                // Confirming starts the permission request with a
                                // PermissionResultCallback for this fragment; the voice chat is
                                // not opened from this path.
                                this@NewHomeBaseFragment.aiChatViewModel.requestRecordVoicePermission(requireActivity(),
                                    PermissionResultCallback(this@NewHomeBaseFragment))
                            }
                        }
                    } else {
                        mainNavigator.openAiChat(
                            AIChatBundleData(
                                fromTy = 1,
                                chatType = "ChatVoice"
                            )
                        )
                    }
                }
            }
            "ChatImg", "ChatNet", "AIChatDraw", "ChatThink", "ChatFile" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // AIChatDraw sends a fixed title and the fromAIDraw flag instead of chatType and
                // model fields, then returns before the generic call.
                if (data.type == "AIChatDraw") {
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1,
                            fromTitle = "AI修图 / 图片创作",
                            fromAIDraw = true
                        )
                    )
                    return
                }
                // The other types pass the entry type as chatType, together with the entry's model
                // id and name.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        fromTy = 1,
                        chatType = data.type,
                        fromModelID = data.model_id,
                        fromModelName = data.model_name
                    )
                )
            }
            "BlendImg", "ImgToImg", "TextToImg", "ImgToText" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // The entry type and its display text become drawType and drawTypeName.
                mainNavigator.openAiDraw(
                    AIDrawBundleData(
                        drawType = data.type,
                        drawTypeName = data.text
                    )
                )
            }
            "melody", "concise", "instrumental", "customize" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAiMusicCreate(AIMusicBundleData(
                    autoType = data.type,
                    isAutoShowCreate = true
                ))
            }
            "TextToVideo", "ImgToVideo" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // A null model_key becomes an empty string; only ImgToVideo sets isImgToVideo, so
                // TextToVideo leaves it false.
                mainNavigator.openVideo(
                    AIVideoBundleData(
                        modelKey = data.model_key ?: "",
                        isImgToVideo = data.type == "ImgToVideo",
                        isJumpCreate = true
                    )
                )
            }
        }
    }

    /**
     * 处理通用项目点击
     */
    fun handleCommonItemClick(data: HomeCommonItemData) {
        // Routes on jump_type; draw, class, assistant and creation skip the account check, and the
        // other cases require it. An unmatched value does nothing.
        when (data.jump_type) {
            "course" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // Only the title is passed, as course_name, with jumpType set to home_banner.
                mainNavigator.openLearningDetail(
                    ClassItemNewData(
                        course_name = data.title
                    ), jumpType = "home_banner"
                )
            }
            "distribution" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // Nothing opens unless the cached common_config and its profile are both present.
                val configData =
                    AppContext.storageManager().stableStorage()
                        .getEntity("common_config", ConfigDataType().type)
                            as ConfigData?
                configData?.let {
                    // proxylUrlNew is passed as fromData with fromType 4.
                    configData.profile?.let { profile ->
                        mainNavigator.openAgent(AgentData(fromType = 4, fromData = profile.proxylUrlNew))
                    }
                }
                return
            }
            "draw_niji", "draw" -> {
                // draw_niji sets isDefaultVersionNiji; plain draw leaves it false.
                mainNavigator.openAiDraw(AIDrawBundleData(isDefaultVersionNiji = data.jump_type == "draw_niji"))
            }
            "music" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openMusicNew(AIMusicBundleData())
            }
            "video" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openVideo(AIVideoBundleData())
            }
            "class" -> {
                // Switches to tab index 1 only when hosted by HomeActivity; with any other host
                // the click does nothing.
                if (activity is HomeActivity) {
                    (activity as HomeActivity).selectTab(1)
                    return
                }
                return
            }
            "chat" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAiChat(AIChatBundleData(fromTy = 1, fromModelID = data.model_id, fromModelName = data.model_name))
            }
            "vx" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAddTeacher(data.jump_url)
            }
            "link" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                // Builds an implicit VIEW intent, so the system picks an app to open jump_url.
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse(data.jump_url))
                requireContext().startActivity(intent)
            }
            "appstore" -> {
                if (!UserRuleUtils.ensureAccountReady(mainNavigator)) return
                AppStoreUtils().openAppStore(requireContext())
            }
            "assistant" -> {
                // A null card_item makes the click do nothing; otherwise the card's desc becomes
                // the assistant text, the chat opens, and the card's ty is reported through
                // sendCardClick.
                data.card_item?.let {
                    val bundle = AIChatBundleData(
                        fromTy = it.ty, fromTitle = it.title,
                        assistant = AssistantData(
                            title = it.title,
                            thumbUrl = it.thumbUrl,
                            assistant = it.desc
                        )
                    )
                    mainNavigator.openAiChat(bundle)
                    mainViewModel.sendCardClick(it.ty)
                }
            }
            "creation" -> {
                // Opens the card in the article screen and reports its ty, as the assistant case
                // does.
                data.card_item?.let {
                    mainNavigator.openMyArticle(it)
                    mainViewModel.sendCardClick(it.ty)
                }
            }
        }
    }
    
    /**
     * 更新标题栏透明度
     */
    fun updateTitleBarAlpha(titleBar: View, scrollOffsetPx: Int) {
        // Alpha grows linearly over the first 200dp of scroll and is clamped to 0..1; at density 3
        // the maximum is 600px, so 300px gives 0.5, 900px gives 1 and negative offsets give 0.
        val maxOffset = SizeUtils.dp2px(200f)
        val alpha = (scrollOffsetPx.toFloat() / maxOffset.toFloat()).coerceIn(0f, 1f)
        titleBar.alpha = alpha
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When force_login is set in stable storage and no user is logged in, every resume opens
        // the login screen.
        val forceLogin = AppContext.storageManager().stableStorage()
            .getBoolean("force_login", false)
        if (forceLogin && !AppContext.userManager().userLogined()) {
            mainNavigator.openLogin()
        }
        // User data is requested on every resume, whether or not the login screen was opened.
        mainViewModel.getUser()
    }
}
