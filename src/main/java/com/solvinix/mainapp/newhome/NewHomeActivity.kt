/*
 * Hosts the new home screen: a blurred, horizontally scrolling bar of six tabs, where each tab
 * swaps a fragment in one container through a TabManager subclass. onCreate may send the app back
 * to the launcher or stop at a service notice. Otherwise it opens the chat database, subscribes to
 * network and app-state events and connects the socket dispatcher. After a delay it loads tags,
 * music, rules and generation parameters. initView builds the tab views from tabItems and
 * dispatches tab setup, and selectTab keeps the icons, the shown fragment and the bar's scroll in
 * step through the shared index currentTab. onResume rechecks phone binding, the avatar and the
 * VIP entry each time the screen returns.
 */
package com.solvinix.mainapp.newhome

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.AppStateEvents
import com.android.base.app.fragment.tools.FragmentInfo
import com.android.base.app.fragment.tools.TabManager
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.presentation.AIMusicTabKeys
import com.solvinix.mainapp.aipimg.AIPImgViewModel
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.PhoneBindConfig
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.launcher.LauncherActivity
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.fragment.NewHomeChatFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeDrawFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeLearningFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeMJDrawFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeMusicFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeVideoFragment
import com.solvinix.mainapp.socket.WsMessageDispatcher
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import logging.core.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app_main/new_home")
@AndroidEntryPoint
class NewHomeActivity : Hilt_NewHomeActivity() {
    /**
     * The phone-binding notice from showNoticeDialog, kept so onResume can close it once the phone
     * is bound and so a second notice is not stacked on top.
     */
    private var noticeDialog: Dialog? = null
    @Inject
    lateinit var mainNavigator: MainNavigator

    private lateinit var mTabManager: NewHomeTabManager

    /**
     * Index into both tabItems and tabViews of the highlighted tab; selectTab reads it to reset
     * the old icon before storing the new index.
     */
    private var currentTab = 0
    /**
     * Set by the first back press on a tab fragment and cleared 1000 ms later; a second press
     * while it is set ends the process.
     */
    private var exitPrompted = false
    /**
     * Set once onSaveInstanceState runs, so the tab setup dispatched from initView is skipped if
     * state was saved before it executes.
     */
    private var stateSaved = false
    /**
     * Read once when the activity object is built, so a later change to the stored flag only
     * affects a new instance. When true, the customer-service button gets no handler and the VIP
     * button always opens the subscription page.
     */
    private val showAccountLogin = AppContext.storageManager().stableStorage()
        .getBoolean("show_account_login", false)

    private val bindPhoneViewModel: BindPhoneViewModel by viewModels()
    private val aiDrawViewModel: AIDrawViewModel by viewModels()
    private val aiPImgViewModel: AIPImgViewModel by viewModels()
    private val aiVideoViewModel: AIVideoViewModel by viewModels()
    private val aiMusicViewModel: AIMusicViewModel by viewModels()

    /**
     * One tab-bar entry; id is the page id handed to the tab manager and must match a pageId
     * registered in TabInfoProvider.
     */
    private data class TabItem(
        val id: Int,
        val title: String,
        @DrawableRes val iconNormal: Int,
        @DrawableRes val iconSelected: Int
    )

    /**
     * Lazy because getString needs the activity's resources. List order defines the tab index used
     * by selectTab and tabViews, so index 0, the chat tab, is the one selected at start.
     */
    private val tabItems by lazy {
        listOf(
            TabItem(
                R.id.new_home_tab_chat,
                getString(R.string.new_home_tab_chat),
                R.drawable.icon_home_tab_chat_nor,
                R.drawable.icon_home_tab_chat_sel
            ),
            TabItem(
                R.id.new_home_tab_draw,
                getString(R.string.new_home_tab_draw),
                R.drawable.icon_home_tab_pic_nor,
                R.drawable.icon_home_tab_pic_sel
            ),
            TabItem(
                R.id.new_home_tab_video,
                getString(R.string.new_home_tab_video),
                R.drawable.icon_home_tab_video_nor,
                R.drawable.icon_home_tab_video_sel
            ),
            TabItem(
                R.id.new_home_tab_music,
                getString(R.string.new_home_tab_music),
                R.drawable.icon_home_tab_music_nor,
                R.drawable.icon_home_tab_music_sel
            ),
            TabItem(
                R.id.new_home_tab_mj_img,
                getString(R.string.new_home_tab_mj_img),
                R.drawable.icon_home_tab_mj_draw_nor,
                R.drawable.icon_home_tab_mj_draw_sel
            ),
            TabItem(
                R.id.new_home_tab_learning,
                getString(R.string.new_home_tab_learning),
                R.drawable.icon_home_tab_len_nor,
                R.drawable.icon_home_tab_len_sel
            ),
        )
    }

    /**
     * Inflated tab views in the same order as tabItems, so one index addresses both lists; the
     * trailing end view is not stored here.
     */
    private val tabViews = mutableListOf<View>()

    /**
     * Always false, so swipe-back stays off for this screen.
     */
    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Makes the status bar transparent and puts it in light mode, which uses dark status bar
     * icons.
     */
    private fun initStatusBar(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_new_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar(savedInstanceState)
        // The container id is the view in which TabManager places the tab fragments.
        mTabManager = NewHomeTabManager(
            this,
            supportFragmentManager,
            R.id.flNewHomeContainer
        )
        // Runs on a later main-thread dispatch, not inline; by then onSaveInstanceState may have
        // run, in which case setup is skipped.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!stateSaved) {
                mTabManager.setup(savedInstanceState)
            }
        }
        val blurTarget = findViewById<BlurTarget>(R.id.blurTarget)
        // The window background clears each blur frame, and the BlurView samples only what lies
        // inside blurTarget, at radius 10.
        val windowBackground = window.decorView.background
        val blurView = findViewById<BlurView>(R.id.blurNewHomeTab)
        blurView.clipToOutline = true
        blurView.setupWith(blurTarget)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(10f)
        val tabContainer = findViewById<LinearLayout>(R.id.llNewHomeTabs)
        // Clearing first keeps the bar from holding duplicate entries if initView runs again on
        // the same views.
        tabContainer.removeAllViews()
        tabViews.clear()
        val inflater = LayoutInflater.from(this)
        tabItems.forEachIndexed { index, item ->
            val tabView = inflater.inflate(R.layout.item_new_home_tab, tabContainer, false)
            tabView.findViewById<ImageView>(R.id.ivNewHomeTabIcon)
                .setImageResource(item.iconNormal)
            tabView.findViewById<ImageView>(R.id.ivNewHomeTabIcon).contentDescription = item.title
            // Each view captures its own index, which selectTab maps back to tabItems.
            tabView.setOnClickListener {
                selectTab(index)
            }
            tabContainer.addView(tabView)
            tabViews.add(tabView)
        }
        // Added after the loop and kept out of tabViews, so it takes no part in selection or icon
        // updates.
        val tabEndView = inflater.inflate(R.layout.item_new_home_tab_end, tabContainer, false)
        tabContainer.addView(tabEndView)
        // The 10 ms wait lets the tab setup dispatched above run first; selectTab(0) then
        // highlights and shows the chat tab.
        lifecycleScope.launch {
            delay(10)
            selectTab(0)
        }
        loadHead()
        // The handler is attached only when customer service is enabled and account login is off.
        // Signed-out users go to login. Signed-in users with WeChat installed open the chat from
        // the cached config. In any other case, including a missing config, the tap does nothing.
        if (AppContext.appConfig().isCustomerServiceOpen(true)) {
            if (!showAccountLogin) {
                ViewUtils.onDebouncedClick(findViewById<ImageView>(R.id.ivNewHomePService)) {
                    val userLogined = AppContext.appDataSource().userLogined()
                    if (!userLogined) {
                        mainNavigator.openLogin()
                    } else if (WeChatManager.getInstance().isInstalled()) {
                        AppContext.storageManager().stableStorage()
                            .getEntity<ConfigData>("common_config", CustomerServiceConfigType().type)
                            ?.let { configData ->
                                WeChatManager.getInstance().openCustomerServiceChat(
                                    configData.customerService.cropId,
                                    configData.customerService.url
                                )
                            }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks state as saved so the pending setup coroutine will skip, then lets the tab manager
        // write its own state into the bundle.
        stateSaved = true
        mTabManager.saveState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is not reused; the app starts again from the launcher
        if (null != savedInstanceState?.getInt("main_tab_id")) {
            startActivity(Intent(this, LauncherActivity::class.java))
            finish()
            return
        }
        // Cleared on a fresh create so the setup coroutine launched in initView is allowed to run.
        stateSaved = false

        // Creates the shared chat database manager on first use, then initialises it with the
        // current user id on every create.
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.init(this, AppContext.appDataSource().user().user_id)
        // When the cached home config asks for the stop-service alert and the user is signed out
        // or not VIP, the notice is shown and onCreate returns. No token refresh, event
        // subscriptions, socket connection or delayed loading then happen for this instance.
        if (AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", CommonConfigType().type)
                ?.home?.home_show_aler_stop_server == true
            && (!AppContext.appDataSource().userLogined() || !LingliRuleUtils.isVip())
        ) {
            // The image URL is read through a second type token; a missing config or field gives
            // an empty URL.
            val data = AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", AlertConfigType().type)
            val home = data?.home
            val url = home?.home_show_aler_stop_server_imageUrl ?: ""
            Preconditions.showStopServerNotice(this, url) { }
            return
        }
        mainViewModel.refreshToken()

        // Both subscriptions end on their own at ON_DESTROY through the AutoDispose scope.
        AppStateEvents.networkChanges()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(NetworkStateConsumer(this))
        AppStateEvents.appStateChanges()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(AppStateConsumer(this))
        WsMessageDispatcher.connect(this)
        // Startup loading waits 1200 ms after create; the nested launch below adds a further 300
        // ms only before the rule request.
        lifecycleScope.launch {
            delay(1200)
            mainViewModel.getTagList()
            addPreloadFirstMusicTask()
            AppContext.storageManager().stableStorage()
                .putBoolean("show_sign_in_home_entry", false)
            // The inner launch does not suspend this coroutine, so the three parameter loads below
            // start at once, about 300 ms before the rule request.
            lifecycleScope.launch {
                delay(300)
                mainViewModel.loadLingliRule { lingliRuleData ->
                    try {
                        // An empty item list leaves any earlier cached rule config in place; an
                        // exception while storing is logged and not rethrown.
                        if (lingliRuleData.items.isNotEmpty()) {
                            AppContext.storageManager().stableStorage()
                                .putEntity("lingli_rule_config", lingliRuleData)
                        }
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            }
            loadDrawParams()
            loadPImgParams()
            loadVideoParams()
        }
    }

    override fun onResume() {
        super.onResume()
        // The binding check runs on each resume only for a signed-in user, and only when
        // appUpgrade.isAccountLogin is false or missing.
        val configData =
            AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", UpgradeConfigType().type)
        val isOpenIn = configData?.appUpgrade?.isAccountLogin ?: false
        if (!isOpenIn) {
            val user = AppContext.appDataSource().user()
            if (AppContext.appDataSource().userLogined()) {
                if (user.phone.isEmpty()) {
                    // With no phone stored locally, the server decides. Bound closes any open
                    // notice, and unbound shows the binding notice with bind type 1. The result is
                    // handled on the main thread before the dialog is touched.
                    bindPhoneViewModel.isBindPhoneNum(applicationContext) { bindStatus ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (bindStatus.is_binding) {
                                if (noticeDialog?.isShowing == true) {
                                    noticeDialog?.dismiss()
                                }
                            } else {
                                showNoticeDialog(PhoneBindConfig(1))
                            }
                        }
                    }
                } else {
                    // A local phone number counts as bound, so a notice left from an earlier
                    // resume is closed.
                    if (noticeDialog?.isShowing == true) {
                        noticeDialog?.dismiss()
                    }
                }
            }
        }
        // Refreshes the avatar, since the sign-in state may have changed while the screen was
        // away.
        loadHead()
        val ivNewHomeVip = findViewById<ImageView>(R.id.ivNewHomeVip)
        // The VIP entry is shown only to non-VIP users, and its click handler is registered again
        // on every resume.
        ViewUtils.visibleOrGone(ivNewHomeVip, !LingliRuleUtils.isVip())
        ViewUtils.onDebouncedClick(ivNewHomeVip) {
            // Branch order matters: showAccountLogin wins over VIP status. The first and the
            // fallback branches both open the subscription page with the same bundle.
            when {
                showAccountLogin -> {
                    mainNavigator.openSubscribe(
                        SubscribeBundleData(
                            1,
                            "订阅Tab",
                            firstStart = false
                        )
                    )
                }
                LingliRuleUtils.isVip() -> {
                    mainNavigator.openAgent(AgentData(1))
                }
                else -> {
                    mainNavigator.openSubscribe(
                        SubscribeBundleData(
                            1,
                            "订阅Tab",
                            firstStart = false
                        )
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // The last fragment in the manager's list is taken as the current page. Its class name is
        // compared with the six tab fragments, whose tags in TabInfoProvider are their class
        // names.
        val tag = supportFragmentManager.fragments.lastOrNull()?.javaClass?.name ?: ""
        if (tag == NewHomeChatFragment::class.java.name || tag == NewHomeMJDrawFragment::class.java.name || tag == NewHomeVideoFragment::class.java.name || tag == NewHomeMusicFragment::class.java.name || tag == NewHomeLearningFragment::class.java.name || tag == NewHomeDrawFragment::class.java.name) {
            // A second press inside the 1000 ms window finishes every activity and kills the
            // process, so nothing after this runs.
            if (exitPrompted) {
                ActivityUtils.finishAllActivities()
                Process.killProcess(Process.myPid())
            }
            // The first press only shows the toast and arms the window; the posted reset disarms
            // it after 1000 ms.
            if (!exitPrompted) {
                exitPrompted = true
                ToastUtils2.show("再按一次退出app")
                window.decorView.postDelayed({ exitPrompted = false }, 1000)
            }
            return
        }
        // Reached only when the top fragment is none of the six home tabs, which then gets the
        // default back handling.
        super.onBackPressed()
    }

    /**
     * Requests page 1 of the newest-music list and queues each track's mp3 URL for preloading with
     * argument 1; an empty page queues nothing.
     */
    private fun addPreloadFirstMusicTask() {
        aiMusicViewModel.listMusicByTag(1, tag = AIMusicTabKeys.mostNewTab) {
            if (it.items.isNotEmpty()) {
                for (musicData in it.items) {
                    // Double-checked creation of the shared preload manager inside the loop, so it
                    // exists before the first task is added.
                    if (VideoPreloadManager.instance == null) {
                        synchronized(VideoPreloadManager::class.java) {
                            if (VideoPreloadManager.instance == null) {
                                VideoPreloadManager.instance = VideoPreloadManager()
                            }
                        }
                    }
                    VideoPreloadManager.instance?.addPreloadTask(musicData.mp3_url, 1)
                }
            }
        }
    }

    /**
     * Called from the delayed startup coroutine in onCreate, as are the image and video loaders
     * below.
     */
    private fun loadDrawParams() {
        aiDrawViewModel.loadDrawAllParamsNew()
        aiDrawViewModel.loadDrawPrompt()
    }

    private fun loadPImgParams() {
        aiPImgViewModel.loadModelAllParams()
    }

    private fun loadVideoParams() {
        aiVideoViewModel.loadModelAllParams()
        aiVideoViewModel.loadModelAllCamera()
    }

    /**
     * Indices outside tabItems are ignored. Example: at start currentTab is 0, so selectTab(0)
     * resets icon 0 to normal and at once sets it selected. Moving from 0 to 2 turns icon 0 normal
     * and icon 2 selected, then shows the video page.
     */
    internal fun selectTab(index: Int) {
        if (index !in tabItems.indices) return
        // 更新图标状态
        if (currentTab in tabViews.indices) {
            updateTabIcon(currentTab, false)
        }
        updateTabIcon(index, true)
        currentTab = index

        val tabItem = tabItems[index]
        // The tab manager finds the page by the id registered as pageId in TabInfoProvider.
        mTabManager.selectTabById(tabItem.id)

        val ivMeNew = findViewById<CircleImageView>(R.id.ivMeNew)
        // The avatar is hidden only while the learning tab is selected.
        ViewUtils.visibleOrGone(ivMeNew, tabItem.id != R.id.new_home_tab_learning)

        val selectedTabView = tabViews[index]
        val hsvNewHomeTabBar = findViewById<HorizontalScrollView>(R.id.hsvNewHomeTabBar)
        // 滑动tab，保证中间居中
        val tabCenterRunnable = TabCenterRunnable(this, selectedTabView)
        // Posted so the scroll runs after the bar's pending layout pass, when the selected view's
        // position is known.
        hsvNewHomeTabBar.post(tabCenterRunnable)
    }

    private fun updateTabIcon(index: Int, selected: Boolean) {
        // The same index serves tabItems, because both lists are built in one order.
        if (index !in tabViews.indices) return
        val tabView = tabViews[index]
        val ivNewHomeTabIcon = tabView.findViewById<ImageView>(R.id.ivNewHomeTabIcon)
        val tabItem = tabItems[index]
        ivNewHomeTabIcon.setImageResource(if (selected) tabItem.iconSelected else tabItem.iconNormal)
    }

    private fun showNoticeDialog(noticeData: PhoneBindConfig) {
        // Bind type 2 records the time the notice was shown. onResume always passes type 1, which
        // also sets the boolean passed to showBindPhoneNotice.
        if (noticeData.bindType == 2) {
            val prefs = AppContext.storageManager().stableStorage()
            prefs.putLong("show_bind_notice_time", System.currentTimeMillis())
        }
        // A notice already on screen is left as it is. Any dismissal, whether by the user or by
        // onResume after binding, opens the bind page.
        if (noticeDialog?.isShowing != true) {
            noticeDialog = Preconditions.showBindPhoneNotice(
                this,
                noticeData.bindType == 1,
                noticeData.title,
                noticeData.message,
                "",
                this
            ).apply {
                setOnDismissListener {
                    mainNavigator.openBindPage()
                }
            }
        }
    }

    /**
     * Shows the user's head image when signed in and the grey placeholder otherwise. The
     * right-hand container's click handler, which opens the agent page, is registered again on
     * each call.
     */
    private fun loadHead() {
        if (AppContext.appDataSource().userLogined()) {
            ImageLoader2.getInstance().display(
                findViewById<CircleImageView>(R.id.ivMeNew),
                AppContext.appDataSource().user().hurl
            )
        } else {
            findViewById<CircleImageView>(R.id.ivMeNew).setImageResource(R.drawable.icon_home_me_grey2)
        }
        ViewUtils.onDebouncedClick(findViewById<LinearLayout>(R.id.containerRight)) {
            mainNavigator.openAgent(AgentData(1))
        }
    }

    /**
     * Registers the six tab pages in the same order as tabItems. Each tag is the fragment's class
     * name, which onBackPressed compares against, and each pageId matches a TabItem id.
     */
    private class TabInfoProvider : TabManager.Tabs() {
        init {
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeChatFragment::class.java)
                    tag(NewHomeChatFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_chat)
                }.build()
            )
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeDrawFragment::class.java)
                    tag(NewHomeDrawFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_draw)
                }.build()
            )
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeVideoFragment::class.java)
                    tag(NewHomeVideoFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_video)
                }.build()
            )
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeMusicFragment::class.java)
                    tag(NewHomeMusicFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_music)
                }.build()
            )
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeMJDrawFragment::class.java)
                    tag(NewHomeMJDrawFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_mj_img)
                }.build()
            )
            this.add(
                FragmentInfo.Builder().apply {
                    clazz(NewHomeLearningFragment::class.java)
                    tag(NewHomeLearningFragment::class.java.name)
                    toStack(false)
                    pageId(R.id.new_home_tab_learning)
                }.build()
            )
        }


        fun opType(): Int {
            return 2
        }

    }

    /**
     * Ties TabManager to the provider above; the last constructor argument is the container id
     * given in initView.
     */
    class NewHomeTabManager : TabManager {
        constructor(context: Context, fragmentManager: FragmentManager, i1: Int) : super(
            context,
            fragmentManager,
            TabInfoProvider(),
            i1
        )
    }

    /**
     * Four type tokens that all carry ConfigData?. Each getEntity call on the common_config key
     * passes one token's type, so every such read yields the same model.
     */
    class CommonConfigType : CacheTypeToken<ConfigData?>()
    class AlertConfigType : CacheTypeToken<ConfigData?>()
    class CustomerServiceConfigType : CacheTypeToken<ConfigData?>()
    class UpgradeConfigType : CacheTypeToken<ConfigData?>()

    var firstLoad = true
    var refreshOnResume = true
}
