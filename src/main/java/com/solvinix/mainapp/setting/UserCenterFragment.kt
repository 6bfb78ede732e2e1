/*
 * Builds the user-center screen from the cached "common_config" entry in stable storage and the
 * current user in AppContext.appDataSource, and sends each entry view's click to a MainNavigator
 * page. onViewPrepared sets up the navigation bar and calls initListener, which loads config and
 * binds every click. Each onResume and the AppEventBus observers then redraw through
 * refreshUserInfo (profile and VIP badges) and getTalent (retail and VIP-code area). Three fields
 * carry state between these steps: config, read by the visibility checks; noSaleLevel, set by
 * updateRetailInfo and handed to openRetail; and targetTab, a deferred tab that afterLogin
 * consumes.
 */
package com.solvinix.mainapp.setting

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.library.net.utils.Util
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.RetailInfo
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.dialog.BindWXDialogBuilder
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.vipcode.VipCodeExchangeBuilder
import com.solvinix.mainapp.setting.vipcode.VipCodeExchangeDialog
import com.solvinix.mainapp.signin.presentation.SignInViewModel
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 设置页面
 *
 */
@AndroidEntryPoint
class UserCenterFragment : Hilt_UserCenterFragment() {
    /**
     * DEFAULT_INDEX is the targetTab value meaning "no pending tab"; afterLogin returns at once
     * while targetTab is 0.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Injected navigator behind every page jump and dialog opened from this screen.
     */
    @Inject
    lateinit var mMainNavigator: MainNavigator

    /* 登录后要打开的栏目,为0时不跳转*/
    internal var targetTab = DEFAULT_INDEX
    /**
     * Holds the dialog returned by openSignInTodayDialog; showSignInTodayDialog is the only place
     * here that assigns it.
     */
    internal var pendingDialog: Dialog? = null
    /**
     * Stored so that the onBind lambdas in checkBindWX can dismiss the dialog. Those lambdas read
     * the field when the user taps, which is after the assignment.
     */
    internal var bindWxDialog: Dialog? = null
    /**
     * Both view models are scoped to this fragment, so their callbacks come back to this instance.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private val signInViewModel by viewModels<SignInViewModel>()
    /**
     * Stays a default ConfigData until initListener replaces it with the stored "common_config".
     * The entry visibilities, getTalent and updateRetailInfo all read it.
     */
    internal var config: ConfigData = ConfigData()

    init {
        AppContext.storageManager.stableStorage().getBoolean("show_all_view", false)
    }

    /**
     * Read once when the fragment is built. When true, the VIP-code and task entries and the
     * cooperation group are hidden, and getTalent returns before touching the retail area.
     */
    private val showAccountLogin: Boolean =
        AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)

    /**
     * Recomputed on each updateRetailInfo as saleLevel <= 0. For example, level 0 gives true and
     * level 1 gives false. Both retail entries pass the value current at click time to openRetail.
     */
    internal var noSaleLevel = true

    override fun getPageName(): String = "settingsPage"

    override fun getLayoutId(): Any = R.layout.fragment_user_center

    /**
     * Every observer uses the fragment itself as lifecycle owner. Each observer only re-runs the
     * refresh steps that fit its event.
     */
    override fun observeData() {
        AppEventBus.apply {

            // 退出登录成功
            logoutEvent().observe(
                this@UserCenterFragment,
                Observer {
                    // After logout the cached user is the logged-out one, so this redraw shows the
                    // login prompts. getTalent then takes its logged-out branch.
                    refreshUserInfo()
                    getTalent()
                },
            )

            // 联合登录身份绑定成功
            wxBindSuccessEvent().observe(
                this@UserCenterFragment,
                Observer {
                    // A finished WeChat bind changes unionId, which controls the ivUserWXTag
                    // badge, so the profile is redrawn.
                    refreshUserInfo()
                },
            )

            // On login, these steps run in order: afterLogin consumes any deferred tab,
            // loadAllConfig refreshes the config, reportSaleInfo sends the stored sale
            // attribution, and the task list is fetched.
            userLoginEvent().observe(
                this@UserCenterFragment,
                Observer {
                    afterLogin()
                    loadAllConfig()
                    reportSaleInfo()
                    showTasAdDialog()
                },
            )

            todaySignInEvent().observe(
                this@UserCenterFragment,
                Observer {
                    // showSignInTodayDialog also checks the login state and the
                    // "show_today_sign_in" flag itself.
                    showSignInTodayDialog()
                },
            )

            payPageAfterEvent().observe(
                this@UserCenterFragment,
                Observer {
                    // Returning from the payment page may change the subscription, so the VIP
                    // badges and texts are redrawn.
                    refreshUserInfo()
                },
            )
        }
    }

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewPrepared(view, savedInstanceState)

        // A bar colour of 0 is fully transparent ARGB, so the header shows the page behind it.
        // Back is passed on to the host activity.
        requireView().findViewById<AppNavigationBar>(R.id.clNavBar).apply {
            setBarBackgroundColor(0)
            setNavigationBarColor(true)
            setNavigationBarBackIcon(R.drawable.app_base_icon_back_black)
            setOnBackClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Click bindings and config-driven visibilities are set once per created view; later
        // refreshes only change content and visibility.
        initListener()
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so the status bar is transparent with dark icons even after
        // another page changed it.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())

        // With "force_login" set, a logged-out user is sent to login on every resume. The refresh
        // below still runs and draws the logged-out state behind it.
        if (AppContext.storageManager.stableStorage().getBoolean("force_login", false) &&
            !AppContext.appDataSource.userLogined()
        ) {
            mMainNavigator.openLogin()
        }

        refreshUserInfo()
        getTalent()
    }

    /**
     * Draws at once from the cached user. When logged in, it also fetches a fresh user and draws
     * again in the callback. That callback also closes any loading dialog still showing, such as
     * the one from exchangeVipCode.
     */
    private fun refreshUserInfo() {
        initUserInfo()
        if (AppContext.appDataSource.userLogined()) {
            mainViewModel.getUser {
                dismissLoadingDialog()
                initUserInfo()
            }
        }
    }

    private fun initListener() {
        AppContext.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)?.let {
                config = it
            }
        requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerComplain)?.let {
            ViewUtils.onClick(it) {
                mMainNavigator.openServiceWebView(true, "反馈与建议")
            }
        }

        // Tapping the profile block opens the user-info page when logged in, or login otherwise.
        requireView().findViewById<ConstraintLayout>(R.id.clUserInfo)?.let {
            ViewUtils.onClick(it) {
                // 跳转到Vip界面
                context?.let {
                    if (AppContext.appDataSource.userLogined()) {
                        mMainNavigator.openUserInfo()
                    } else {
                        mMainNavigator.openLogin()
                    }
                }
            }
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clCooperation).let {
            ViewUtils.onClick(it) {
                context?.let {
                    mMainNavigator.openCooperationSW()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.clPhotos).let {
            ViewUtils.onClick(it) {
                context?.let {
                    mMainNavigator.openPhotographTipsList()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.clFavorite).let {
            ViewUtils.onClick(it) {
                context?.let {
                    mMainNavigator.openFavorites()
                }
            }
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clService).let {
            ViewUtils.onClick(it) {
                openCustomerService()
            }
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clSetting).let {
            ViewUtils.onClick(it) {
                context?.let {
                    mMainNavigator.openSettings()
                }
            }
        }

        // The distribution container and the banner below open the same retail page with the same
        // noSaleLevel.
        requireView().findViewById<ConstraintLayout>(R.id.clGoDistribution).let {
            ViewUtils.onClick(it) {
                context?.let {
                    mMainNavigator.openRetail(noSaleLevel)
                }
            }
        }

        val screenWidth = ScreenUtils.getScreenWidth()
        requireView().findViewById<ImageView>(R.id.ivRetailBuySaleEntryImgEntry).let {
            // The banner keeps a 346:70 ratio over the width left after AndroidUiUtils.dp2px(32). For example, 692
            // left gives 692 / 346 * 70 = 140. toInt truncates any fraction.
            it.layoutParams.height = ((screenWidth - AndroidUiUtils.dp2px(32)) / 346F * 70).toInt()
        }

        requireView().findViewById<ImageView>(R.id.ivRetailBuySaleEntryImgEntry).apply {
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openRetail(noSaleLevel)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.clBuyVip).apply {
            // Same scheme as the retail banner, with a 348:100 ratio. For example, 696 px left
            // gives 696 / 348 * 100 = 200.
            layoutParams.height = ((screenWidth - AndroidUiUtils.dp2px(32)) / 348F * 100).toInt()
            // The image URL is read from storage again rather than from config. A missing entry or
            // setting gives "", which is passed to the loader as is.
            val url =
                (
                    AppContext.storageManager.stableStorage().getEntity<ConfigData>(
                        "common_config",
                        object : TypeToken<ConfigData>() {}.type,
                    )
                )?.setting?.userCenterVipEntry ?: ""

            ImageLoader2.getInstance().display(this, url)
            ViewUtils.onClick(this) {
                context?.let {
                    if (AppContext.appDataSource.userLogined()) {
                        mMainNavigator.openSubscribe()
                    } else {
                        mMainNavigator.openLogin()
                    }
                }
            }
        }

        // A mutable holder created on each initListener call and given to
        // UserCenterInitListener11. Nothing else in this class reads it.
        val vipServiceDialog = kotlin.jvm.internal.Ref.ObjectRef<Dialog?>()

        requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipServiceTop).let {
            ViewUtils.onClick(it, UserCenterInitListener11(this, vipServiceDialog))
        }

        requireView().findViewById<QMUIConstraintLayout>(R.id.containerGuidePraise).let {
            ViewUtils.onClick(it) {
                mMainNavigator.openMarketApp()
            }
        }

        requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipCode).apply {
            // This hide sticks while showAccountLogin is true, because getTalent then returns
            // before any code that sets containerVipCode visible again.
            ViewUtils.visibleOrGone(this!!, !showAccountLogin)
            ViewUtils.onClick(this) {
                // The bottom container and the top clTopVipCode button share the same login-gated
                // VIP-code flow.
                checkVipCode()
            }
        }

        requireView().findViewById<ImageView>(R.id.clTopVipCode).apply {
            ViewUtils.onClick(this) {
                checkVipCode()
            }
        }

        requireView().findViewById<ImageView>(R.id.clTopBuyVipCode).apply {
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openBuyVipCode()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.clTopVipCodeList).apply {
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openVipCodeRecord()
                }
            }
        }
        // The container and the tvUserCenterLingli text share one handler: the centre page when
        // logged in, login otherwise.
        requireView().findViewById<ConstraintLayout>(R.id.containerLingli).apply {
            ViewUtils.onClick(this) {
                if (AppContext.appDataSource.userLogined()) {
                    mMainNavigator.openLingliCenter()
                } else {
                    mMainNavigator.openLogin()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvUserCenterLingli).apply {
            ViewUtils.onClick(this) {
                if (AppContext.appDataSource.userLogined()) {
                    mMainNavigator.openLingliCenter()
                } else {
                    mMainNavigator.openLogin()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvMeAddTeacher).apply {
            ViewUtils.onClick(this) {
                openCustomerService()
            }
        }
        // Tapping fetches the task list through showTasAdDialog, which does nothing while logged
        // out.
        requireView().findViewById<ImageView>(R.id.ivUserCenterTaskEntry).apply {
            ViewUtils.visibleOrGone(this!!, !showAccountLogin)
            ViewUtils.onClick(this) {
                showTasAdDialog()
            }
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clCooperations).apply {
            // The group shows only when showAccountLogin is false and at least one of the three
            // entries below is enabled. For example, only user_center_oem_show true gives a group
            // holding just containerOEM.
            ViewUtils.visibleOrGone(this!!, !showAccountLogin && (config.setting.user_center_api_show || config.setting.user_center_oem_show || config.setting.user_center_company_show))
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clAPI).apply {
            // Each entry's own flag decides its visibility, independent of showAccountLogin. The
            // group container above covers that flag.
            ViewUtils.visibleOrGone(this!!, config.setting.user_center_api_show)
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openApiService()
                }
            }
        }
        requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerOEM).apply {
            ViewUtils.visibleOrGone(this!!, config.setting.user_center_oem_show)
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openOEM()
                }
            }
        }

        requireView().findViewById<QMUIRoundLinearLayout>(R.id.clEnterprise).apply {
            ViewUtils.visibleOrGone(this!!, config.setting.user_center_company_show)
            ViewUtils.onClick(this) {
                context?.let {
                    mMainNavigator.openEnterprise()
                }
            }
        }

        // The teacher image is loaded even when service_add_open hides its container.
        ImageLoader2.getInstance().display(requireView().findViewById<ImageView>(R.id.ivAddTeacherContent), config.setting.userCenterTeacherUrlContentImg)
        requireView().findViewById<QMUIConstraintLayout>(R.id.containerAddTeacher).apply {
            val isShow = config.setting.service_add_open
            ViewUtils.visibleOrGone(this!!, isShow)
        }

        // vip_invite_desc must hold at least two entries. With fewer, the index access throws, and
        // the exception is only logged. The second entry gets a #8F9099 colour span over its full
        // length.
        try {
            val tips = config.profile.vip_invite_desc

            val builder = SpannableStringBuilder().apply {
                append(tips[0])
                // 设置各部分样式
                tips[1].let {
                    val spannable = SpannableString(it)
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#8F9099")), 0, it.length, 0)
                    append(spannable)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * A targetTab of 0 means nothing was deferred. The rest runs in lifecycleScope, so it is
     * dropped if the fragment is destroyed first.
     */
    private fun afterLogin() {
        if (targetTab == 0) {
            return
        }
        lifecycleScope.launch {
            if (!AppContext.appDataSource.userLogined()) {
                return@launch
            }
            // The value is copied and cleared before navigating so it is used once. For example,
            // targetTab 3 becomes 0, and navigateToTab(3) may store it again if the user center is
            // not showing.
            val tab = targetTab
            targetTab = 0
            navigateToTab(tab)
        }
    }

    private fun checkVipCode() {
        if (AppContext.appDataSource.userLogined()) {
            // Lifetime VIPs skip the code check and get the WeChat bind prompt instead. Logged-out
            // users are sent to login.
            if (LingliRuleUtils.isLifetimeVip()) {
                checkBindWX()
            } else {
                // The phone of the cached user goes to the server check. The callback opens the
                // exchange dialog first and then passes the result to VipCodeCheck.
                val phone = AppContext.appDataSource.user().phone
                mainViewModel.checkVipCode(phone) {
                    showExchangeVipCode()
                    VipCodeCheck(this)(it)
                }
            }
        } else {
            mMainNavigator.openLogin()
        }
    }

    internal fun exchangeVipCode(code: String) {
        // The loading dialog stays up until the exchange answers (ExchangeVipCodeHandler): a refusal
        // closes it and shows the server's message; success refreshes the user, whose fetch closes it.
        showLoadingDialog()
        mainViewModel.exchangeVipCode(code, ExchangeVipCodeHandler(this))
    }

    /**
     * These internal wrappers expose the private refresh steps and the loading-dialog dismissal at
     * module visibility.
     */
    internal fun refreshUser() = refreshUserInfo()

    internal fun refreshRetailEntry() = getTalent()

    internal fun resetExchange() = dismissLoadingDialog()

    /**
     * Each call builds and shows a new dialog; the confirmed code goes straight to
     * exchangeVipCode.
     */
    internal fun showExchangeVipCode() {
        val builder = VipCodeExchangeBuilder(requireContext()).apply {
            onConfirm = { code ->
                exchangeVipCode(code)
            }
        }
        VipCodeExchangeDialog(builder).show()
    }

    /**
     * Runs only when the network check passes. The result is not copied into the config field,
     * which changes only in initListener.
     */
    internal fun loadAllConfig() {
        if (AppContext.networkChecker.checkNetwork(true)) {
            mainViewModel.loadCommonConfig(true) {
            }
        }
    }

    /**
     * Does nothing when WeChat is not installed or no "common_config" is stored; otherwise it
     * opens customer service with the stored cropId and url.
     */
    internal fun openCustomerService() {
        if (WeChatManager.getInstance().isWeChatInstalled()) {
            AppContext.storageManager.stableStorage()
                .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)?.let { config ->
                    WeChatManager.getInstance().openCustomerService(config.customerService.cropId, config.customerService.url)
                }
        }
    }

    /**
     * Reports only for a logged-in user with both "sale_agent" and "sale_channel" non-empty in
     * storage. For example, an empty channel means nothing is sent.
     */
    private fun reportSaleInfo() {
        if (AppContext.appDataSource.userLogined()) {
            val saleAgent: String = AppContext.storageManager.stableStorage().getString("sale_agent", "")
            val saleChannel: String = AppContext.storageManager.stableStorage().getString("sale_channel", "")
            if (saleAgent.isNotEmpty() && saleChannel.isNotEmpty()) {
                val user = AppContext.appDataSource.user()
                val params = HashMap<String, Any>()
                params["business"] = "landpage"
                params["event"] = "app_launch"
                params["user_id"] = user.mid
                params["device_id"] = Util.getDevicesId()
                // The phone must be all digits. An empty or non-numeric phone skips the report.
                params["phone"] = user.phone.toLongOrNull() ?: return
                params["sale_agent"] = saleAgent
                params["sale_channel"] = saleChannel
                // Sent as an empty nested map under "params".
                params["params"] = HashMap<String, Any>()
                mainViewModel.reportSaleInfo(params) {
                }
            }
        }
    }

    /**
     * The status fetch runs only when logged in and "show_today_sign_in" is set. The returned
     * dialog is kept in pendingDialog.
     */
    internal fun showSignInTodayDialog() {
        if (AppContext.appDataSource.userLogined() &&
            AppContext.storageManager.stableStorage().getBoolean("show_today_sign_in", false)
        ) {
            signInViewModel.signInTodayStatus { status ->
                pendingDialog = mMainNavigator.openSignInTodayDialog(status)
            }
        }
    }

    private fun showTasAdDialog() {
        if (AppContext.appDataSource.userLogined()) {
            // The task-list result is handled by TaskAdDataHandler, which gets this fragment.
            signInViewModel.taskList(TaskAdDataHandler(this))
        }
    }

    /**
     * When LingliRuleUtils.isUserCenterShowing is false, the tab is stored for afterLogin to use
     * later. Otherwise the user-info page opens, whatever the tab value.
     */
    internal fun navigateToTab(tab: Int = 3) {
        if (!LingliRuleUtils.isUserCenterShowing(mMainNavigator)) {
            targetTab = tab
        } else {
            mMainNavigator.openUserInfo()
        }
    }

    /**
     * Redraws the profile header, the VIP badges and the balance from the cached user.
     * refreshUserInfo calls it once straight away and once after a fetch.
     */
    private fun initUserInfo() {
        requireView().findViewById<TextView>(R.id.tvUserName).apply {
            ViewUtils.setMediumBold(this!!)
        }

        val user = AppContext.appDataSource.user()

        // An empty hurl shows the bundled grey icon; any other value is loaded with avatarOptions.
        if (user.hurl.isEmpty()) {
            ImageLoader2.getInstance().displayResource(requireView().findViewById<CircleImageView>(R.id.ivUserAvatar)!!, ImageResource.create(R.drawable.icon_home_me_grey))
        } else {
            ImageLoader2.getInstance().displayWithOptions(requireView().findViewById<CircleImageView>(R.id.ivUserAvatar)!!, user.hurl, AndroidUiUtils.avatarOptions())
        }

        requireView().findViewById<TextView>(R.id.tvUserName).apply {
            // A logged-out user sees the login prompt in place of a nickname.
            this!!.text = if (AppContext.appDataSource.userLogined()) user.nick else "点击登录"
        }

        if (AppContext.appDataSource.userLogined()) {
            // A logged-in user with null subscriptions keeps whatever tvUserDesc showed before.
            if (user.subscriptions != null) {
                requireView().findViewById<TextView>(R.id.tvUserDesc).apply {
                    // An empty desc shows the not-a-member text. A non-empty desc is shown as is.
                    this!!.text = if (user.subscriptions?.desc?.isEmpty() == true) {
                        "您还不是会员"
                    } else {
                        user.subscriptions?.desc
                    }
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvUserDesc).apply {
                this!!.text = "登录后显示会员身份"
            }
        }

        // The colour follows LingliRuleUtils.isVip. A tap opens the subscription page, but only
        // for a logged-in user.
        requireView().findViewById<TextView>(R.id.tvUserDesc).apply {
            setTextColor(
                AndroidUiUtils.getColorCompat(
                    this@UserCenterFragment,
                    if (LingliRuleUtils.isVip()) {
                        R.color.font_f49_ff4a00
                    } else {
                        R.color.font_f19
                    },
                ),
            )
            ViewUtils.onClick(this) {
                if (AppContext.appDataSource.userLogined()) {
                    mMainNavigator.openSubscribe(SubscribeBundleData(1, "设置", "", false))
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.ivUserWXTag).apply {
            // The bind badge shows only for a logged-in user with an empty unionId.
            ViewUtils.visibleOrGone(this!!, AppContext.appDataSource.userLogined() && user.unionId.isEmpty())
            ViewUtils.onClick(this) {
                mMainNavigator.openBindWx()
            }
        }

        requireView().findViewById<ImageView>(R.id.ivUserVipType).apply {
            ViewUtils.onClick(this!!) {
                mMainNavigator.openSubscribe(SubscribeBundleData(1, "设置", "", false))
            }
        }

        // New-style users get their badge from the vip_key string. "free_infinite" and any unknown
        // key hide it; the other five keys pick an icon.
        if (user.isNewVip) {
            val vipType = user.subscriptionsNew.vip_key

            requireView().findViewById<ImageView>(R.id.ivUserVipType).apply {
                ViewUtils.visible(this!!)
                when (vipType) {
                    "free_infinite" -> {
                        ViewUtils.gone(this!!)
                    }
                    "high_month" -> {
                        setImageResource(R.drawable.icon_vip_type_month_high)
                    }
                    "high_year" -> {
                        setImageResource(R.drawable.icon_vip_type_year_high)
                    }
                    "standard_month" -> {
                        setImageResource(R.drawable.icon_vip_type_month_standard)
                    }
                    "standard_year" -> {
                        setImageResource(R.drawable.icon_vip_type_year_standard)
                    }
                    "ultimate_infinite" -> {
                        setImageResource(R.drawable.icon_vip_type_infinite)
                    }
                    else -> {
                        ViewUtils.gone(this!!)
                    }
                }
            }

            requireView().findViewById<ImageView>(R.id.clBuyVip).apply {
                // clBuyVip is hidden only for lifetime VIPs on this path.
                ViewUtils.visibleOrGone(this!!, !LingliRuleUtils.isLifetimeVip())
            }
        } else {
            // Old-style users get their badge from the integer vipType, where a null subscriptions
            // counts as 0. Values below 2 hide the badge, and 2 to 7 pick an icon; for example, 4
            // shows the season icon. Values above 7 make the badge visible but leave its image
            // unchanged.
            val vipType: Int = user.subscriptions?.vipType ?: 0
            if (vipType < 2) {
                requireView().findViewById<ImageView>(R.id.ivUserVipType).apply {
                    ViewUtils.gone(this!!)
                }
            } else {
                requireView().findViewById<ImageView>(R.id.ivUserVipType).apply {
                    ViewUtils.visible(this!!)
                    when (vipType) {
                        2 -> {
                            setImageResource(R.drawable.icon_vip_type_week)
                        }

                        3 -> {
                            setImageResource(R.drawable.icon_vip_type_month)
                        }

                        4 -> {
                            setImageResource(R.drawable.icon_vip_type_season)
                        }

                        5 -> {
                            setImageResource(R.drawable.icon_vip_type_halfyear)
                        }

                        6 -> {
                            setImageResource(R.drawable.icon_vip_type_year)
                        }

                        7 -> {
                            setImageResource(R.drawable.icon_vip_type_infinite)
                        }
                    }
                }
            }

            // On the old path the VIP purchase banner is always shown.
            requireView().findViewById<ImageView>(R.id.clBuyVip).apply {
                ViewUtils.visible(this!!)
            }
        }

        // Taken from subscriptions even for new-style users. Extend is hidden when this value is 7
        // or the user is logged out.
        val vipType = user.subscriptions?.vipType ?: 0
        user.isNewVip

        requireView().findViewById<ImageView>(R.id.ivUserVipExtend).apply {
            ViewUtils.onClick(this!!) {
                mMainNavigator.openSubscribe()
            }
        }

        requireView().findViewById<ImageView>(R.id.ivUserVipExtend).apply {
            ViewUtils.visibleOrGone(this!!, vipType != 7 && AppContext.appDataSource.userLogined())
        }

        requireView().findViewById<TextView>(R.id.tvUserCenterLingli).apply {
            ViewUtils.visibleOrGone(this!!, LingliRuleUtils.isLingliOpen())

            // The balance is set even when the view is hidden.
            setText(user.integral.balance.toString())
        }
    }

    /**
     * Shows the WeChat-bind prompt at most once per calendar day, judged by
     * TimeFormatUtils.isNotToday. It returns early when "show_account_login" is set, when logged
     * out, or when unionId is already filled.
     */
    fun checkBindWX() {
        val showAccountLoginSetting: Boolean = AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)
        if (showAccountLoginSetting) {
            return
        }
        if (!AppContext.appDataSource.userLogined()) {
            return
        }
        if (AppContext.appDataSource.user().unionId.isNotEmpty()) {
            return
        }
        // A stored 0 means the prompt was never shown, so the else branch shows it at once.
        val oldTime = AppContext.storageManager.stableStorage().getLong("bind_wx_show_time", 0L)
        if (oldTime > 0) {
            val result = TimeFormatUtils.isNotToday(oldTime)
            if (result) {
                bindWxDialog = Preconditions.showBindWXDialog(requireContext()) { builder: BindWXDialogBuilder ->
                    with(builder) {
                        onBind = {
                            bindWxDialog?.dismiss()
                            mMainNavigator.openBindWx()
                        }
                    }
                }
                // The show time is saved right after showing, so a second call on the same day is
                // skipped.
                AppContext.storageManager.stableStorage().putLong("bind_wx_show_time", System.currentTimeMillis())
            }
        } else {
            bindWxDialog = Preconditions.showBindWXDialog(requireContext()) { builder: BindWXDialogBuilder ->
                with(builder) {
                    onBind = {
                        bindWxDialog?.dismiss()
                        mMainNavigator.openBindWx()
                    }
                }
            }
            AppContext.storageManager.stableStorage().putLong("bind_wx_show_time", System.currentTimeMillis())
        }
    }

    /**
     * Refreshes the retail and VIP-code area. Logged in, the content comes from getTalent via
     * updateRetailInfo; logged out, the bottom VIP-code entry is shown and the top one hidden.
     */
    private fun getTalent() {
        if (showAccountLogin) {
            return
        }
        // The banner image comes from config.profile, whatever the login state.
        ImageLoader2.getInstance().display(requireView().findViewById<ImageView>(R.id.ivRetailBuySaleEntryImgEntry), config.profile.retailBuySaleEntryImg)

        if (AppContext.appDataSource.userLogined()) {
            mainViewModel.getTalent { talentInfo ->
                updateRetailInfo(talentInfo)
            }
        } else {
            requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerTopVipCodeArea).apply {
                ViewUtils.gone(this!!)
            }
            requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipCode).apply {
                ViewUtils.visible(this!!)
            }

            // 通过配置决定是否显示分销入口
            if (!config.home_config.retail_config.show) {
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerDistributionOut).apply {
                    ViewUtils.gone(this!!)
                }
            }
        }
    }

    /**
     * Chooses between the top VIP-code area, with income figures, and the bottom VIP-code entry,
     * based on saleLevel, isTalent, the retail whitelist and config.profile.isOpen.
     */
    private fun updateRetailInfo(talentInfo: RetailInfo) {
        val isRetailWhiteList = AppContext.appDataSource.user().retail.retailWhiteList
        noSaleLevel = talentInfo.saleLevel <= 0
        val needShowRetail = talentInfo.saleLevel > 0

        // Retail content needs the whitelist or saleLevel > 0, and also profile.isOpen. For
        // example, saleLevel 1 with isOpen false falls to the else branch: top area hidden, bottom
        // entry shown.
        if ((isRetailWhiteList || needShowRetail) && config.profile.isOpen) {
            if (talentInfo.isTalent) {
                requireView().findViewById<TextView>(R.id.tvToday).apply {
                    setText(talentInfo.todayIncome)
                }
                requireView().findViewById<TextView>(R.id.tvTotal).apply {
                    setText(talentInfo.totalIncome)
                }

                requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipCode).apply {
                    // A whitelisted talent with saleLevel 0 keeps the bottom entry. With level 1,
                    // the top area shows instead, and the banner stays visible because it is
                    // hidden only from level 2 upward.
                    ViewUtils.visibleOrGone(this!!, talentInfo.saleLevel == 0)
                }
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerTopVipCodeArea).apply {
                    ViewUtils.visibleOrGone(this!!, talentInfo.saleLevel > 0)
                }

                requireView().findViewById<ImageView>(R.id.ivRetailBuySaleEntryImgEntry).apply {
                    ViewUtils.visibleOrGone(this!!, talentInfo.saleLevel < 2)
                }
            } else {
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerTopVipCodeArea).apply {
                    ViewUtils.gone(this!!)
                }
                requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipCode).apply {
                    ViewUtils.visible(this!!)
                }
            }
        } else {
            requireView().findViewById<QMUIRoundLinearLayout>(R.id.containerTopVipCodeArea).apply {
                ViewUtils.gone(this!!)
            }
            requireView().findViewById<QMUIConstraintLayout>(R.id.containerVipCode).apply {
                ViewUtils.visible(this!!)
            }
        }

        // qmDistribution is hidden when the config flag is off and saleLevel is below 2. No code
        // in this class makes it visible again.
        if (!config.setting.user_center_distributor_show && talentInfo.saleLevel < 2) {
            requireView().findViewById<FrameLayout>(R.id.qmDistribution).apply {
                ViewUtils.gone(this!!)
            }
        }
    }
}
