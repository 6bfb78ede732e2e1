/*
 * Runs the app's home screen: five bottom-tab fragments are managed by TabManager, a side drawer
 * is opened and closed by horizontal swipes on the home tab, and a chain of startup dialogs and
 * background preloads is launched. onCreate either shows only the stop-server dialog, or refreshes
 * the token, subscribes to network and app-state streams, adds the drawer fragment and, after
 * fixed delays, runs the dialog chain (home assemble dialog, then gift-count dialog, then
 * first-use guide) and the data preloads. initView wires event-bus observers, the bottom bar and
 * tab labels. The cached "common_config" ConfigData in stable storage is read again at almost
 * every decision point, so each read sees the latest stored copy. The drawerOpen flag,
 * drawerEnabled and rightSwipeEnabled together decide whether touches, back presses and mask
 * clicks open or close the drawer.
 */
package com.solvinix.mainapp.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.AppStateBus
import com.android.base.app.fragment.tools.FragmentInfo
import com.android.base.app.fragment.tools.FragmentTabManager
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.newMarginLayoutParams
import com.android.base.utils.android.views.setClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import com.android.sdk.social.wechat.WeChatManager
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
import com.solvinix.mainapp.data.model.HomeDialogItemData
import com.solvinix.mainapp.data.model.PhoneBindConfig
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.assistant.AssistantTagFragment
import com.solvinix.mainapp.home.presentation.creator.CreatorTabFragment
import com.solvinix.mainapp.home.presentation.dialog.GiftCountDialog
import com.solvinix.mainapp.home.presentation.dialog.GiftCountDialogBuilder
import com.solvinix.mainapp.home.presentation.dialog.HomeAssembleBuilder
import com.solvinix.mainapp.home.presentation.dialog.HomeAssembleDialog
import com.solvinix.mainapp.home.presentation.home.HomeDrawerFragment
import com.solvinix.mainapp.home.presentation.home.HomeFragment
import com.solvinix.mainapp.home.presentation.inspiration.InspirationFragment
import com.solvinix.mainapp.home.presentation.learning.LearningHomeFragment
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.launcher.LauncherActivity
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.PlazaFragment
import com.solvinix.mainapp.setting.UserCenterFragment
import com.solvinix.mainapp.upgrade.AppUpgradeChecker
import com.solvinix.mainapp.upgrade.AppUpgradeInteractor
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.solvinix.mainapp.widget.drawer.HomeDrawerLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solvinix.mainapp.MainNavigator
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/home")
class HomeActivity : Hilt_HomeActivity() {
    @Inject
    lateinit var mainNavigator: MainNavigator


    private val bindPhoneViewModel by viewModels<BindPhoneViewModel>()
    private val aiDrawViewModel by viewModels<AIDrawViewModel>()

    private val aiPImgViewModel by viewModels<AIPImgViewModel>()
    private val aiVideoViewModel by viewModels<AIVideoViewModel>()
    private val aiMusicViewModel by viewModels<AIMusicViewModel>()
    /**
     * Set by the first back press on a root tab and cleared 1000 ms later by a posted runnable; a
     * second press inside that window ends the process.
     */
    private var exitPending = false
    /**
     * Mirror of the drawer state that this class keeps itself; dispatchTouchEvent and onKeyDown
     * trust it, while closeDrawer also asks the layout directly.
     */
    internal var drawerOpen = false
    /**
     * Touch-down coordinates, recorded on ACTION_DOWN and reset to 0 on ACTION_UP; every
     * ACTION_MOVE measures against them.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Recomputed on each move from the down point, so they describe the whole drag so far rather
     * than the last step.
     */
    private var swipingLeft = false
    private var swipingRight = false
    private var noticeDialog: Dialog? = null
    /**
     * Assigned in initView; showNoticeDialog and onSaveInstanceState dereference it, so both must
     * run after initView.
     */
    internal lateinit var mMainTabManager: TabManager
    /**
     * Reset to false in onCreate and set to true in onSaveInstanceState.
     */
    internal var stateSaved = false
    internal var config: ConfigData? = null

    /**
     * Read once when the activity object is constructed, so a later change to the stored flag is
     * not seen by this instance; showHomeAssembleIfNeeded reads the key afresh instead.
     */
    internal val showAccountLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)

    /**
     * Always returns false.
     */
    fun isDrawerSupported(): Boolean = false

    /**
     * Runs before any child view sees the event, so the swipe check applies to every gesture on
     * the screen; returning true consumes the move and the child never receives it. Example: down
     * at x=300, move to x=420 with 10 px vertical drift gives swipingRight (120 > 100) and
     * isHTouch, so a closed drawer opens, provided the user is logged in, the drawer is enabled,
     * right swipes are enabled and the home tab is selected.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch posts a dismiss signal to whatever popups listen on this channel,
                // before anything else handles the touch.
                LiveDataBus.instance
                    .channel<Boolean>("receiver_select_pop_dismiss")
                    .postValue(true)

                touchDownX = event.x
                touchDownY = event.y
                swipingLeft = false
                swipingRight = false
            }
            MotionEvent.ACTION_UP -> {
                swipingLeft = false
                swipingRight = false
                touchDownX = 0f
                touchDownY = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val touchMoveX = event.x
                // Less than 20 px of vertical drift counts as a horizontal drag; more than 100 px
                // of horizontal travel in one direction sets that direction's flag.
                val isHTouch = abs(event.y - touchDownY) < 20
                swipingLeft = touchDownX - touchMoveX > 100
                swipingRight = touchMoveX - touchDownX > 100
                // 首页水平滑动时开关侧边栏
                if (AppContext.appDataSource().userLogined()
                    && drawerEnabled
                ) {
                    val bottomBar = findViewById<BottomNavigationView>(R.id.mainBottomBar)
                    if (bottomBar.selectedItemId == R.id.main_tab_home) {
                        // Once drawerOpen is flipped, later moves of the same drag no longer match
                        // this branch or the next, so the drawer is toggled at most once per
                        // direction change.
                        if (drawerOpen && swipingLeft && isHTouch) {
                            drawerOpen = false
                            closeDrawer()
                            return true
                        } else if (rightSwipeEnabled && !drawerOpen && swipingRight && isHTouch) {
                            drawerOpen = true
                            openDrawer()
                            return true
                        }
                    }
                }
            }
        }

        // Everything not consumed above, including all DOWN and UP events, follows normal
        // dispatch.
        return super.dispatchTouchEvent(event)
    }

    // Run first in initView.
    private fun initServices(savedInstanceState: Bundle?) {
        // 检测升级
        AppUpgradeChecker.init(AppUpgradeInteractor())
        // Status-bar setup, followed by light mode (dark icons) via QMUI.
        StatusBarUtils.setup(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun getLayoutId(): Any = R.layout.activity_home

    /**
     * Observers are registered with this activity as lifecycle owner, so they stop when it is
     * destroyed; the integer given to each HomeEventObserver only tells that class which event it
     * is handling.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initServices(savedInstanceState)
        val eventBus = AppEventBus.instance
        eventBus.getLiveData<Any>("receive_show_middle").observe(this, HomeEventObserver(0, this))
        eventBus.logoutEvent().observe(this, HomeEventObserver(1, this))
        eventBus.userLoginEvent().observe(this, HomeEventObserver(2, this))
        eventBus.payResultEvent().observe(this, HomeEventObserver(3, this))
        eventBus.paySuccessEvent().observe(this, HomeEventObserver(4, this))
        LiveDataBus.instance
            .observable<String>("receiver_scheme")
            .observe(this, HomeEventObserver(5, this))
        // Config-change events have their own Boolean observer rather than a numbered
        // HomeEventObserver.
        eventBus.getLiveData<Boolean>("receive_config_model_change").observe(this, HomeBooleanObserver())
        eventBus.getLiveData<Any>("receive_today_sign_in_home").observe(this, HomeEventObserver(6, this))
        eventBus.payPageAfterEvent().observe(this, HomeEventObserver(7, this))

        // Fragments for the five tabs are shown in flMainContainer; the order of the tabs is
        // defined by MainTabs below.
        mMainTabManager = TabManager(
            this,
            supportFragmentManager,
            R.id.flMainContainer
        )

        // Dispatchers.Main queues the block rather than running it inline, so tab state is
        // restored after initView has finished.
        lifecycleScope.launch(Dispatchers.Main) { restoreTabState(savedInstanceState) }

        // A null tint list makes the bar show each icon's own colors instead of tinting them.
        findViewById<BottomNavigationView>(R.id.mainBottomBar).itemIconTintList = null
        findViewById<BottomNavigationView>(R.id.mainBottomBar).setOnNavigationItemSelectedListener(HomeTabSelectionListener(this))
        // Selecting the default tab is also deferred into a coroutine, after the listener above is
        // in place.
        lifecycleScope.launch { selectHomeTabAfterDelay() }

        config = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        val configData = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        configData?.let {
            // The upgrade check runs only when the cached config has an upgrade entry whose
            // isUpgrade is true.
            it.appUpgrade?.takeIf { u -> u.isUpgrade }?.let { u ->
                // 有版本更新
                AppUpgradeChecker.checkUpgrade(u)
            }
            // Downloads the community QR image into the cache directory; any exception is logged
            // and startup goes on.
            try {
                Util.downloadQrCode(it.communityGuide.qrCode, cacheDir.toString())
            } catch (err: Exception) {
                Timber.e("error: $err")
            }

        }
        config?.let {
            val navView = findViewById<BottomNavigationView>(R.id.mainBottomBar)
            val menu = navView.menu
            // The promotion tab is relabeled only when the config enables the plaza: as a
            // user-center tab when showAccountLogin is set, otherwise as the inspiration tab.
            if (it.home.showPlaza()) {
                val lingganTab = menu.findItem(R.id.main_tab_promotion)

                if (showAccountLogin) {
                    lingganTab.setIcon(R.drawable.selector_icon_tab_user_center)
                    lingganTab.setTitle("我的")
                } else {
                    lingganTab.setIcon(R.drawable.selector_icon_tab_inspiration)
                    lingganTab.setTitle("灵感")
                }
            }
            // Runs only when a cached config exists; with none, the "my" tab keeps its layout
            // defaults.
            updateMyTab(false)
        }

        // 学习前往小红点偏移
        val learningOffsetValue = ScreenUtils.getAppScreenWidth() / 5 * 2 - AndroidUiUtils.dp2px(28)
        findViewById<ImageView>(R.id.ivLearningRed).run {
            val params = layoutParams
            // Existing margin params are edited in place; other params are replaced with new
            // margin params carrying the same left margin.
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = learningOffsetValue
            } else {
                layoutParams = newMarginLayoutParams().apply {
                    leftMargin = learningOffsetValue
                }
            }
        }

        findViewById<ImageView>(R.id.ivLearningRed).visible()
    }

    /**
     * && binds tighter than ||, so the test is (logged in && subscribed && !showAccountLogin) ||
     * isFreeVip; isFreeVip alone is enough for the plain "我的" tab. In every other case the tab's
     * icon and title are cleared and the VIP overlay, with its animated GIF loaded through the top
     * activity's Glide, is shown over the tab.
     */
    internal fun updateMyTab(isFreeVip: Boolean = false) {
        val navView = findViewById<BottomNavigationView>(R.id.mainBottomBar)
        val menu = navView.menu
        val myTab = menu.findItem(R.id.main_tab_my)
        if (AppContext.appDataSource().userLogined()
            && LingliRuleUtils.isSubscribed() && !showAccountLogin || isFreeVip
        ) {
            myTab.setIcon(R.drawable.selector_icon_tab_user_center)
            myTab.setTitle("我的")
            val vip = findViewById<LinearLayout>(R.id.containerBarVip)
            vip.gone()
        } else {
            myTab.setIcon(null)
            myTab.setTitle("")
            val vip = findViewById<LinearLayout>(R.id.containerBarVip)
            vip.visible()
            //动图
            AndroidUiUtils.glideWith(AndroidUiUtils.topActivity()).asGif().load(R.drawable.bar_vip_gif)
                .into(findViewById<ImageView>(R.id.ivVipTabTip))
        }
    }

    /**
     *  是否支持弹框展示
     * */
    private var dialogAllowed = true
    /**
     * onResume clears this flag on every resume; only setDialogAllowed sets it back to true.
     */
    fun isDialogAllowed(): Boolean {
        return dialogAllowed
    }

    fun setDialogAllowed(value: Boolean) {
        dialogAllowed = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so the value is null only when there is
        // no saved Bundle; any recreation from saved state starts LauncherActivity and finishes
        // this instance, skipping all setup below.
        if (savedInstanceState?.getInt("main_tab_id") != null) {
            // 被系统关闭
            // 直接跳转启动动画界面
            startActivity(Intent(this, LauncherActivity::class.java))
            finish()
            return
        }
        // Only reached on a fresh start, where no saved state exists.
        stateSaved = false

        // Creates the shared chat database manager when none exists, then opens it for the current
        // user's id.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }

        AIChatDbManager.getInstance()!!.init(this, AppContext.appDataSource().user().user_id)

        // Stop-server mode: when the config flag is set and the user is logged out or not
        // subscribed, only the stop-server dialog is shown; token refresh, event subscriptions,
        // the socket, the drawer setup and the delayed preloads in the else branch all stay off.
        val androidConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        if ((androidConfig?.home?.home_show_aler_stop_server ?: false)
            && (!AppContext.appDataSource().userLogined() || !LingliRuleUtils.isSubscribed())) {
            // The image URL falls back to an empty string when the config or the field is missing.
            val imageConfig = AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

            Preconditions.showStopServerDialog(
                this, imageConfig?.home?.home_show_aler_stop_server_imageUrl ?: "") {
            }

        } else {
            //刷新token
            mainViewModel.refreshToken()

            // Both subscriptions are disposed automatically at ON_DESTROY, so they do not outlive
            // the activity.
            val untilEvent = Lifecycle.Event.ON_DESTROY
            AppStateBus
                .networkEvents()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent)))
                .subscribe(HomeNetworkObserver(this))
            AppStateBus
                .appStateEvents()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent)))
                .subscribe(HomeAppStateObserver(this))
            // The message socket is opened only on the normal path, after the token refresh has
            // been requested.
            com.solvinix.mainapp.socket.WsMessageDispatcher.connect(this)

            // Scrim color 0 is fully transparent, so the content behind an open drawer is not
            // dimmed.
            findViewById<HomeDrawerLayout>(R.id.common_container_id)?.setScrimColor(0)
            findViewById<HomeDrawerLayout>(R.id.common_container_id)?.addDrawerListener(HomeDrawerListener(this))
            // The left mask closes the drawer when tapped; the history list is then added to the
            // drawer with a commit that is allowed after state has been saved.
            findViewById<View>(R.id.viewLeftMask).setClick {
                closeDrawer()
            }
            // add history fragment to the drawer layout
            supportFragmentManager
                .beginTransaction()
                .add(R.id.flHistoryList, HomeDrawerFragment())
                .commitAllowingStateLoss()


            // Startup timeline: after 1000 ms the dialog chain and the guide run, then after 1200
            // ms more the tag list, music, rule, draw, image and video preloads start, then the
            // clipboard is parsed. The coroutine is bound to lifecycleScope, so it stops if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(1000)
                showHomeAssembleIfNeeded()

                // 显示新手首次引导
                showFirstGuide()
                // 2000 - 800 = 1200 ms, so the preloads begin about 2.2 s after this coroutine
                // starts.
                delay(2000 - 800)
                mainViewModel.getTagList()
                //预加载音乐
                addPreloadFirstMusicTask()

                // Setting this to false means every later onResume queries today's sign-in status.
                AppContext.storageManager().stableStorage().putBoolean("show_sign_in_home_entry", false)

                loadLingliRuleData()

                //绘图模块数据预加载
                loadDrawAllParams()

                loadPImgModelParams()

                //视频
                loadVideoModelParams()

                //解析剪贴板中的渠道参数
                try {
                    // Parsing expects "sale_agent=X&sale_channel=Y": the value after the first '='
                    // of the first '&' part is stored as agent and that of the second part as
                    // channel, whatever their keys say. Example: "sale_agent=a%20b&sale_channel=c"
                    // stores "a b" and "c". Text without '&' or '=' throws an index error that the
                    // catch below logs.
                    if (!LingliRuleUtils.isSubscribed()) {
                        val copyAgent = ClipboardUtils.getText()
                        if (!copyAgent.isNullOrEmpty() && copyAgent.contains("sale_agent")
                            && copyAgent.contains("sale_channel") && !copyAgent.contains("undefined")
                        ) {
                            val saleAgent =
                                URLDecoder.decode(copyAgent.split("&")[0].split("=")[1], "utf-8")
                            val saleChannel =
                                URLDecoder.decode(copyAgent.split("&")[1].split("=")[1], "utf-8")
                            if (saleAgent.isNotEmpty() && saleChannel.isNotEmpty()) {
                                AppContext.storageManager().stableStorage().putString("sale_agent", saleAgent)
                                AppContext.storageManager().stableStorage()
                                    .putString("sale_channel", saleChannel)
                            }
                        }
                    }
                } catch (err: Exception) {
                    Timber.e("error: $err")
                }
            }
        }

    }

    /**
     * Exits early while the first-use guide flag is still true, so on first launch the guide wins,
     * and also when showAccountLogin is set, a pending dialog is showing, or the activity is going
     * away. A logged-in user without a phone number gets nothing here.
     */
    internal fun showHomeAssembleIfNeeded() {
        val showBanner = AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_home", true)
        if (showBanner || showAccountLogin) return
        val currentDialog = pendingDialog
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }

        if (isDestroyed || isFinishing) return

        //已经登录(未绑定手机号)
        if (AppContext.appDataSource().userLogined()) {
            if (AppContext.appDataSource().user().phone.isEmpty()) {
                return
            }
        }

        // All three conditions must hold: the stored show flag (default true), homeDialog.open in
        // the cached config, and the account-login flag read fresh from storage.
        val show: Boolean =
            AppContext.storageManager().stableStorage().getBoolean("show_home_assemble", true) &&
                    (AppContext.storageManager().stableStorage()
                        .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
                            as ConfigData?)?.home?.homeDialog?.open == true &&
                    !AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)

        // With the assemble dialog turned off, the chain falls through to the gift-count step.
        if (!show) {
            showGuideHomeVipDialog()
            return
        }

        // The first two displays use homeDialogList, and from the third on homeDialogList2 is
        // used. Example: count 0 or 1 picks homeDialogList (then stores 1 or 2); count 2 or more
        // picks homeDialogList2.
        val showCount = AppContext.storageManager().stableStorage()
            .getInt("home_banner_dialog_show_count", 0)
        val dialogList: List<HomeDialogItemData>? = if (showCount >= 2) {
            val configData = AppContext.storageManager().stableStorage().getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?
            configData?.home?.homeDialog?.homeDialogList2
        } else {
            val configData = AppContext.storageManager().stableStorage().getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?
            configData?.home?.homeDialog?.homeDialogList
        }

        // A missing or empty list also falls through to the gift-count step, and the count is not
        // increased.
        if (dialogList.isNullOrEmpty()) {
            showGuideHomeVipDialog()
            return
        }

        // The dialog is built on the top activity, which need not be this one.
        val context = AndroidUiUtils.topActivity()
        val count = AppContext.storageManager().stableStorage()
            .getInt("home_banner_dialog_show_count", 0)
        AppContext.storageManager().stableStorage()
            .putInt("home_banner_dialog_show_count", count + 1)
        // This dialog is not stored in pendingDialog, so the isShowing check above only sees
        // dialogs that were.
        val dialog = HomeAssembleDialog(
            HomeAssembleBuilder(
                context,
                dialogList
            )
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Dismissing passes control back to this activity through HomeDismissListener.
        dialog.setOnDismissListener(HomeDismissListener(this))
    }

    /**
     * The flag is cleared before the guide is shown, so every later call (from onResume, dismiss
     * listeners or the startup coroutine) does nothing.
     */
    private fun showFirstGuide() {
        if (AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_home", true)) {
            AppContext.storageManager().stableStorage().putBoolean("is_guide_first_use_home", false)//保证只显示一次
            //显示新手首次引导
            val containerHomeFirstGuide =
                findViewById<ConstraintLayout>(R.id.containerHomeFirstGuide)
            containerHomeFirstGuide.visible()
            val ivHomeGuideHistoryNext = findViewById<ImageView>(R.id.ivHomeGuideHistoryNext)
            // Advancing or closing the guide is handled by ShowFirstGuideClick with this activity.
            ivHomeGuideHistoryNext.setClick(ShowFirstGuideClick(this))
        }
    }

    /**
     * Subscribed users skip the gift dialog and go to the customer-service flow instead; a
     * first-use user sees the guide; otherwise the gift-count dialog appears at most once per
     * calendar day.
     */
    internal fun showGuideHomeVipDialog() {
        if (LingliRuleUtils.isSubscribed()) {
            openCustomerServiceFlow()
            return
        }
        //首次使用
        if (AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_home", true)) {
            showFirstGuide()
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Stored as epoch milliseconds; the default 0 falls on 1 January 1970, which never matches
        // the current day, so the dialog is shown.
        val lastTime = AppContext.storageManager().stableStorage().getLong("is_guide_first_gift_count", 0L)
        val now = Calendar.getInstance()
        now.timeInMillis = currentTimeMillis
        val last = Calendar.getInstance()
        last.timeInMillis = lastTime
        // Same day means equal year and day-of-year in the device's default time zone; for
        // example, 23:59 and 00:01 the next morning count as different days.
        val sameDay = now.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR)
        if (sameDay) { //同一天
            showFirstGuide()
            return
        }
        //显示赠送次数
        val context = AndroidUiUtils.topActivity()
        // Confirming does nothing beyond what the dialog itself does.
        val builderAction: GiftCountDialogBuilder.() -> Unit = {
            onConfirm = { }
        }
        val builder = GiftCountDialogBuilder(context)
        builder.builderAction()
        val dialog = GiftCountDialog(builder)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Kept in pendingDialog so that showHomeAssembleIfNeeded skips its work while this dialog
        // is visible; dismissing it runs showFirstGuide, which does nothing once the guide has
        // been shown.
        pendingDialog = dialog
        pendingDialog?.setOnDismissListener {
            showFirstGuide()
        }
    }

    /**
     * With bindType 2 the time is recorded before the showing check, so it is updated even when a
     * dialog is already up; bindType 1 is passed as the boolean flag.
     */
    internal fun showNoticeDialog(config: PhoneBindConfig) {
        if (config.bindType == 2) {
            AppContext.storageManager().stableStorage()
                .putLong("show_bind_notice_time", System.currentTimeMillis())
        }
        //绑定弹窗显示时不再显示
        if (noticeDialog?.isShowing == true) return

        // Only the home and creation tabs have their own page names; the learning, promotion and
        // "my" tabs, and an index of -1, all report "assistantPage".
        val fromPage = when (mMainTabManager.getTabIdAt(mMainTabManager.currentIndex())) {
            R.id.main_tab_home -> "chatPage"
            R.id.main_tab_creation -> "creationPage"
            else -> "assistantPage"
        }
        noticeDialog = Preconditions.showNoticeDialog(
            this,
            config.bindType == 1,
            config.title,
            config.message,
            fromPage,
            this
        )
    }

    /**
     * Setting stateSaved and letting the tab manager write its state; because of the onCreate
     * check, any recreation from this Bundle goes back through LauncherActivity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        mMainTabManager.saveState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra yields 0, the same as NO_ACTION, and a null intent yields null, which
        // ifNotNull skips.
        processAction(intent?.getIntExtra("action_key", 0))
    }

    private fun processAction(action: Int?) {
        AndroidUiUtils.ifNotNull(action, ProcessActionLambda(this, action))
    }

    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    /**
     * Back closes an open drawer only while the home tab is selected, and consumes the key; in any
     * other case normal key handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpen) {
                val bottomBar = findViewById<BottomNavigationView>(R.id.mainBottomBar)
                if (bottomBar.selectedItemId == R.id.main_tab_home) {
                    closeDrawer()
                    return true
                }
            }
            super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    override fun handleBackPressed() {
        // lastOrNull takes the most recently added fragment in the manager.
        val containFragments = supportFragmentManager.fragments
        val lastFrag = containFragments.lastOrNull()

        // Any other fragment on top, or none at all, gets the default back handling; only the root
        // tab fragments listed here get the double-press exit.
        if (lastFrag == null || (lastFrag.javaClass.name != HomeFragment::class.java.name
                    && lastFrag.javaClass.name != ApplyFragment::class.java.name
                    && lastFrag.javaClass.name != LearningHomeFragment::class.java.name
                    && lastFrag.javaClass.name != AssistantTagFragment::class.java.name
                    && lastFrag.javaClass.name != CreatorTabFragment::class.java.name
                    && lastFrag.javaClass.name != InspirationFragment::class.java.name
                    && lastFrag.javaClass.name != PlazaFragment::class.java.name)
        ) {
            super.handleBackPressed()
            return
        }

        if (exitPending) {
            // A second press inside the 1000 ms window finishes every activity and kills this
            // process, so the code below is not reached.
            ActivityUtils.finishAllActivities()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        if (!exitPending) {
            exitPending = true
            ToastUtils2.show("再按一次退出app")
            // The reset is posted on the decor view, so it runs on the main thread after 1000 ms.
            window.decorView.postDelayed({ exitPending = false }, 1000)
        }
    }

    /**
     * Consulted only by dispatchTouchEvent; closing by a left swipe still works when it is false.
     */
    private var rightSwipeEnabled = true

    fun setRightSwipeEnabled(value: Boolean) {
        rightSwipeEnabled = value
    }

    private var homeTabSelectable = true

    fun setHomeTabSelectable(value: Boolean) {
        homeTabSelectable = value
    }

    fun isHomeTabSelectable(): Boolean {
        return homeTabSelectable
    }

    /**
     * Gates swipe handling in dispatchTouchEvent; setDrawerEnabled also locks the layout, so the
     * drawer's own edge drag follows the same switch.
     */
    private var drawerEnabled = true

    internal fun setDrawerEnabled(value: Boolean) {
        drawerEnabled = value

        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.run {
            // 0 unlocks the drawer and 1 locks it closed (the DrawerLayout lock-mode constants),
            // applied to both edges.
            val lockMode = if (value) 0 else 1
            setDrawerLockMode(lockMode, Gravity.LEFT)
            setDrawerLockMode(lockMode, Gravity.RIGHT)
        }
    }

    fun closeDrawer() {
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.run {
            // Checking both the flag and the layout lets this close the drawer when either one
            // reports it open; closeDrawers closes every drawer in the layout.
            if (drawerOpen || isDrawerOpen(Gravity.START)) {
                drawerOpen = false
                closeDrawers()
            }
        }
    }

    fun openDrawer() {
        // The flag is set even when the layout is not found.
        drawerOpen = true
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.run {
            openDrawer(Gravity.START)
        }
    }

    fun isDrawerOpen(): Boolean {
        return drawerOpen
    }

    /**
     * The customer-service chat on WeChat, as the new home's service button opens it: a logged-out
     * user is sent to login; without WeChat or a cached config nothing happens.
     */
    private fun openCustomerServiceFlow() {
        if (!AppContext.appDataSource().userLogined()) {
            mainNavigator.openLogin()
        } else if (WeChatManager.getInstance().isInstalled()) {
            (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)
                ?.let { WeChatManager.getInstance().openCustomerServiceChat(it.customerService.cropId, it.customerService.url) }
        }
    }

    fun getNoticeDialog(): Dialog? {
        return noticeDialog
    }

    /**
     * onCreate's coroutine already shows the guide on the first start, so only later resumes
     * schedule it, 500 ms after returning; by then the call does nothing once the guide has been
     * shown.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            lifecycleScope.launch {
                delay(500)
                showFirstGuide()
            }
        }
        firstResume = false
        // Cleared on every resume.
        dialogAllowed = false
        // Unless the config marks account login, a logged-in user who now has a phone number has
        // any open bind notice dismissed, and one without a number is checked again through the
        // bind-phone view model.
        val androidCommonConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (androidCommonConfig?.appUpgrade?.isAccountLogin != true) {
            val user = AppContext.appDataSource().user()
            //已经登录
            if (AppContext.appDataSource().userLogined()) {
                if (user.phone.isNotEmpty()) {
                    noticeDialog?.run {
                        if (this.isShowing) {
                            this.dismiss()
                        }
                    }
                } else {
                    bindPhoneViewModel.isBindPhoneNum(applicationContext, BindPhoneCheckCallback(this))
                }
            }
        }

        // Refreshes the user with an empty callback.
        mainViewModel.getUser { }
        // The subscribe entry shows while the config enables it and no subscription is active; the
        // close button hides it only until the next resume, when this block shows it again.
        val c = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        //订阅入口
        c?.let { config ->
            if (config.home.show_subscribe_entry && !LingliRuleUtils.isSubscriptionActive()) {
                findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)?.visible()
                findViewById<ImageView>(R.id.ivCloseSubscribeEntry)?.run {
                    setClick {
                        findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)?.gone()
                    }
                }


                findViewById<ImageView>(R.id.ivSubscribeEntry)?.run {
                    setClick(SubscribeEntryClick(this@HomeActivity))
                }
                // With an empty URL the image view keeps whatever the layout gives it.
                if (config.home.subscribe_entry_img_url.isNotEmpty()) {
                    ImageLoader2.get().display(
                        findViewById<ImageView>(R.id.ivSubscribeEntry),
                        config.home.subscribe_entry_img_url
                    )
                }

            } else {
                findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)?.gone()

            }

        }

        // The sign-in status query runs only while the stored entry flag is false, which
        // onCreate's coroutine sets.
        if (AppContext.appSettings().isFeatureEnabled(true)
            && !AppContext.storageManager().stableStorage().getBoolean("show_sign_in_home_entry", false)
        ) {
            signInViewModel.signInTodayStatus(SignInEntryInit(this))
        }

        // The customer-service entry is hidden for subscribed users and otherwise shown, with a
        // click that starts the same flow as the gift step uses for subscribers.
        if (AppContext.appSettings().isFeatureEnabled(true) && (!showAccountLogin)) {
            if (LingliRuleUtils.isSubscribed()) {
                findViewById<ConstraintLayout>(R.id.containerCustomerServiceEntry).gone()
            } else {
                findViewById<ConstraintLayout>(R.id.containerCustomerServiceEntry).visible()
                findViewById<ConstraintLayout>(R.id.containerCustomerServiceEntry).setClick {
                    openCustomerServiceFlow()
                }

            }

        }

    }

    /**
     * Maps 0 to creation and 1 to learning (hiding its red dot at once); every other value selects
     * home. Setting selectedItemId goes through the bar's selection listener, and the drawer is
     * enabled only when home ends up selected.
     */
    fun selectTab(tabId: Int) {
        val id = when (tabId) {
            0 -> R.id.main_tab_creation
            1 -> {
                // 跳入学习tab，立即隐藏该tab的小红点提示
                findViewById<ImageView>(R.id.ivLearningRed)?.gone()
                Preconditions.onLearningTabSelected()
                R.id.main_tab_learning
            }
            else -> R.id.main_tab_home
        }
        findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = id
        setDrawerEnabled(id == R.id.main_tab_home)
    }

    //预加载音乐首页最新音乐数据
    private fun addPreloadFirstMusicTask() {
        // Requests page 1 of the newest-music tab and hands the reply to PreloadFirstMusicTask.
        aiMusicViewModel.listMusicByTag(1, tag = AIMusicTabKeys.mostNewTab, onResp = PreloadFirstMusicTask)
    }

    private fun loadLingliRuleData() {
        // Runs in its own coroutine, 300 ms later than the other preloads, and passes
        // LingliRuleConfigSaver.instance as the receiver.
        lifecycleScope.launch {
            delay(300)
            mainViewModel.loadLingliRule(LingliRuleConfigSaver.instance)
        }
    }

    private fun loadPImgModelParams() {
        aiPImgViewModel.loadModelAllParams()
    }

    //视频数据加载初始化
    private fun loadVideoModelParams() {
        // Video preload fetches both the model parameters and the camera options.
        aiVideoViewModel.loadModelAllParams()
        aiVideoViewModel.loadModelAllCamera()
    }

    private fun loadDrawAllParams() {
        // Draw preload fetches both the parameters and the prompts.
        aiDrawViewModel.loadDrawAllParamsNew()
        aiDrawViewModel.loadDrawPrompt()
    }

    companion object {
        /**
         * Equal to the default that onNewIntent uses when the action extra is absent.
         */
        @JvmField
        val NO_ACTION = 0
    }

    /**
     * Positions in tabIds must stay in the same order as the fragments added in MainTabs: 0
     * creation, 1 learning, 2 home, 3 promotion, 4 my. getTabIdAt returns -1 for any index outside
     * 0..4.
     */
    internal class TabManager(
        context: Context,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : FragmentTabManager(context, fragmentManager, MainTabs(), containerId) {
        private val tabIds = intArrayOf(
            R.id.main_tab_creation, R.id.main_tab_learning, R.id.main_tab_home,
            R.id.main_tab_promotion, R.id.main_tab_my
        )

        fun getTabIdAt(position: Int): Int {
            if (position < tabIds.size && position >= 0) {
                return tabIds[position]
            }
            return -1
        }

        /**
         * Each tab is registered with its class name as tag, no back-stack entry, and its
         * bottom-bar item id as page id, which links the bar selection to its fragment.
         */
        private class MainTabs : FragmentTabManager.Tabs() {
            init {
                val applyInfo = FragmentInfo.Builder()
                applyInfo.clazz(ApplyFragment::class.java)
                applyInfo.tag(ApplyFragment::class.java.name)
                applyInfo.toStack(false)
                applyInfo.pageId(R.id.main_tab_creation)
                add(applyInfo.build())
                val learningInfo = FragmentInfo.Builder()
                learningInfo.clazz(LearningHomeFragment::class.java)
                learningInfo.tag(LearningHomeFragment::class.java.name)
                learningInfo.toStack(false)
                learningInfo.pageId(R.id.main_tab_learning)
                add(learningInfo.build())
                val homeInfo = FragmentInfo.Builder()
                homeInfo.clazz(HomeFragment::class.java)
                homeInfo.tag(HomeFragment::class.java.name)
                homeInfo.toStack(false)
                homeInfo.pageId(R.id.main_tab_home)
                add(homeInfo.build())
                val inspirationInfo = FragmentInfo.Builder()
                inspirationInfo.clazz(InspirationFragment::class.java)
                inspirationInfo.tag(InspirationFragment::class.java.name)
                inspirationInfo.toStack(false)
                inspirationInfo.pageId(R.id.main_tab_promotion)
                add(inspirationInfo.build())
                val userCenterInfo = FragmentInfo.Builder()
                userCenterInfo.clazz(UserCenterFragment::class.java)
                userCenterInfo.tag(UserCenterFragment::class.java.name)
                userCenterInfo.toStack(false)
                // Only the user-center tab gets arguments: a fixed source label, and false for the
                // first-start flag.
                val bundle = Bundle()
                bundle.putString("from_position", "订阅Tab")
                bundle.putBoolean("subscribe_first_start", false)
                userCenterInfo.arguments(bundle)
                userCenterInfo.pageId(R.id.main_tab_my)
                add(userCenterInfo.build())
            }

            /**
             * Position 2 is the home tab, matching tabIds.
             */
            override fun defaultPosition(): Int = 2
        }
    }
}
