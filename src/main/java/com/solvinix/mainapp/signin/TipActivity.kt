/*
 * Decides which follow-up prompts a subclassed screen shows its user: a VIP code exchange dialog,
 * a bind-WX dialog, a pay-page tip, and a task or daily sign-in dialog. It also sends a one-off
 * launch sales report. Flags in stable storage gate most prompts, and so do the user's login and
 * subscription state. checkVipCode2 is the entry point that chains into checkBindWX, either
 * straight away or once the exchange dialog is dismissed. A successful exchange reloads the common
 * config, which rewrites several of those stored flags, including "show_account_login" that later
 * blocks checkBindWX and showPayPageAfterTip.
 */
package com.solvinix.mainapp.signin

import android.app.Dialog
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.app.base.app.AppBaseActivity
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.library.net.utils.Util
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.signin.presentation.SignInViewModel
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TipActivity : AppBaseActivity() {

    /**
     * Holds the most recent exchange dialog. checkVipCode2 reads isShowing so it won't open a
     * second one, and the success path dismisses it.
     */
    var vipExchangeDialog: Dialog? = null
    var pendingDialog: Dialog? = null
    /**
     * Only this class assigns it, each time the bind-WX dialog is shown.
     */
    var bindWxDialog: Dialog? = null
        private set

    @Inject
    lateinit var mMainNavigator: MainNavigator
    /**
     * Set to true once an unredeemed code dialog has been shown and never reset, so later
     * checkVipCode2 calls on this instance skip the server query.
     */
    private var vipCodeHandled = false // Track trạng thái đã xử lý dialog vipCode

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val signInViewModel by viewModels<SignInViewModel>()
    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Shows the bind-WX dialog only to a logged-in user whose unionId is empty and only when
     * "show_account_login" is false, at most once per interval measured from "bind_wx_show_time".
     */
    fun checkBindWX() {
        val showBindWx = AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)
        if (showBindWx) {
            return
        }
        if (!AppContext.userManager.userLogined()) return
        if (AppContext.userManager.user().unionId.isNotEmpty()) {
            return
        }
        val lastTime =
            AppContext.storageManager.stableStorage().getLong("bind_wx_show_time", 0)
        // The default 0 means the dialog was never shown, so the first show skips the interval
        // test. Every show stores the current time, so the next show waits for
        // TimeFormatUtils.isIntervalPassed.
        if (lastTime <= 0) {
            bindWxDialog = Preconditions.showBindWxDialog(this@TipActivity, block = {
                onBind = {
                    mMainNavigator.openBindWx()
                }
            })
            AppContext.storageManager.stableStorage().putLong("bind_wx_show_time", System.currentTimeMillis())
            return
        }

        if (TimeFormatUtils.isIntervalPassed(lastTime)) {
            bindWxDialog = Preconditions.showBindWxDialog(this@TipActivity, block = {
                onBind = {
                    mMainNavigator.openBindWx()
                }
            })
            AppContext.storageManager.stableStorage().putLong("bind_wx_show_time", System.currentTimeMillis())
        }
    }

    // Kiểm tra trạng thái subscribed
    fun checkVipStatus() {
        val isSubscribed = LingliRuleUtils.isSubscribed()
        if (isSubscribed) {
            return
        }
    }

    /**
     * Subscribed users go straight to checkBindWX. Others get the code query, and checkBindWX then
     * runs either right away or when the exchange dialog closes.
     */
    fun checkVipCode2() {
        if (!AppContext.userManager.userLogined()) {
            return
        }

        // Kiểm tra trạng thái subscribed
        val isSubscribed = LingliRuleUtils.isSubscribed()
        if (isSubscribed) {
            checkBindWX()
            return // Thoát luôn nếu subscribed
        }

        val phone = AppContext.userManager.user().phone

        // Chặn gọi nếu đã xử lý hoặc dialog đang hiển thị
        if (!vipCodeHandled && vipExchangeDialog?.isShowing != true) {
            mainViewModel.checkVipCode(phone) { data ->
                if (data.items.isEmpty() || data.items[0].exchange_status != 0) {
                    checkBindWX()
                    return@checkVipCode
                }

                // Đặt cờ để chặn các lần gọi tiếp theo
                vipCodeHandled = true

                // Hiển thị dialog
                vipExchangeDialog = Preconditions.showVipCodeExchangeDialog(
                    this@TipActivity,
                    memberCode = data.items[0].member_code,
                ) {
                    // Runs when the user accepts; it redeems the same member_code shown in the
                    // dialog.
                    onGet = {
                        showLoading()
                        mainViewModel.exchangeVipCode(data.items[0].member_code) {
                            // Loading is dismissed before either branch, so a failure toast does
                            // not sit under a spinner.
                            dismissLoading()
                            if (it.succeed) {
                                lifecycleScope.launch {
                                    // Waits briefly before dismissing the dialog. The dismiss then
                                    // fires the listener set below, which triggers checkBindWX.
                                    delay(200)
                                    vipExchangeDialog?.dismiss()
                                    ToastUtils2.show("兑换成功")
                                    mainViewModel.getUser { }
                                    // Posts 0 on the "receive_pay_success" channel, the same
                                    // signal a payment sends, so its listeners can refresh
                                    // membership state.
                                    AppEventBus.instance.getChannel<Int>("receive_pay_success")
                                        .postValue(0)
                                    delay(500)
                                    // shouldReload(true) decides whether to fetch; when it returns
                                    // false, the stored config is left as it is.
                                    val willFetch = AppContext.configManager.shouldReload(true)
                                    if (willFetch) {
                                        mainViewModel.loadCommonConfig(true) { data  ->
                                            if (data != null && !data.isError) {
                                                AppContext.storageManager.stableStorage()
                                                    .putBoolean("show_all_view", true)
                                                data.user?.let {
                                                    // Copies the current session token onto the fetched
                                                    // user before it is stored and saved, so saveUser
                                                    // keeps the token the app is already using.
                                                    it.token = AppContext.userManager.user().token
                                                }
                                                AppContext.storageManager.stableStorage().putObject("common_config", data)
                                                data.user?.let {
                                                    AppContext.userManager.saveUser(it)
                                                }
                                                // channelConfig is read without a null check. Each
                                                // entry flag is mirrored into storage for other
                                                // screens to read.
                                                data.channelConfig.let {
                                                    AppContext.storageManager.stableStorage().putBoolean("show_music_entry", it.music_entry)
                                                    AppContext.storageManager.stableStorage().putBoolean("show_video_entry", it.video_entry)
                                                    AppContext.storageManager.stableStorage().putBoolean("show_right_img", it.right_image)
                                                    AppContext.storageManager.stableStorage().putBoolean("force_login", it.force_login)
                                                }
                                                data.appUpgrade?.let {
                                                    // A true switch here later makes checkBindWX and
                                                    // showPayPageAfterTip return early.
                                                    AppContext.storageManager.stableStorage().putBoolean("show_account_login", it.switch)
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                ToastUtils2.show(it.errorMsg)
                            }

                        }
                    }
                }

                // Set after the dialog is created, so closing it in any way (success, cancel or
                // back) continues to the bind-WX check.
                vipExchangeDialog?.setOnDismissListener {
                    checkBindWX()
                }
            }
        }
    }

    /**
     * Sends the launch report only for a logged-in user who has both a stored sale agent and a
     * sale channel.
     */
    fun reportLaunchSaleInfo() {
        if (!AppContext.userManager.userLogined()) return
        val sale_agent =
            AppContext.storageManager.stableStorage().getString("sale_agent", "")
        val sale_channel =
            AppContext.storageManager.stableStorage().getString("sale_channel", "")
        if (sale_agent.isEmpty() || sale_channel.isEmpty()) {
            return
        }
        val info = AppContext.userManager.user()
        val map = HashMap<String, Any>()
        map["business"] = "landpage"
        map["event"] = "app_launch"
        map["user_id"] = info.mid
        map["device_id"] = Util.getDevicesId()
        // A phone that does not parse as a Long ends the whole method without reporting; for
        // example, an empty phone gives null and returns.
        map["phone"] = info.phone.toLongOrNull() ?: return
        map["sale_agent"] = sale_agent
        map["sale_channel"] = sale_channel
        map["params"] = hashMapOf<String, Any>()

        mainViewModel.reportSaleInfo(map) { }
    }

    /**
     * Offers a subscribe shortcut only when "show_account_login" is off, the user isn't subscribed
     * and "show_pay_page_afate" is on.
     */
    fun showPayPageAfterTip() {
        val showAcountLogin = AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)
        if (showAcountLogin) {
            return
        }

        val isSubscribed = LingliRuleUtils.isSubscribed()
        if (isSubscribed) {
            return
        }

        val show_pay_page_afate = (AppContext.storageManager
            .stableStorage().getBoolean("show_pay_page_afate", false))
        if (!show_pay_page_afate) return

        Preconditions.showSingleActionTipDialog(this) {
            onConfirm = {

                mMainNavigator.openSubscribe(
                    SubscribeBundleData(1, "会员页面出来后的弹层", "", false, false)
                )
            }
        }
    }

    /**
     * Unfinished tasks with a positive max integral take priority. Only otherwise does it fall
     * back to the daily sign-in dialog, and only if "show_today_sign_in" is set.
     */
    fun showTasAdDialog() {
        if (AppContext.userManager.userLogined()) {
            signInViewModel.taskList {
                if (it.all_task_finish_status == 0 && it.all_task_max_integral > 0) {
                    Preconditions.showTaskAdTipDialog(this, it.all_task_max_integral) {
                        onConfirm = {
                            if (!AppContext.userManager.userLogined()) {
                                mMainNavigator.openLogin()
                            } else {
                                mMainNavigator.openSignIn()
                            }
                        }
                    }
                } else {
                    val show_today_sign_in =
                        if (!AppContext.userManager.userLogined()) false else (AppContext.storageManager
                            .stableStorage().getBoolean("show_today_sign_in", false))
                    if (!show_today_sign_in) return@taskList
                    signInViewModel.signInTodayStatus {
                        // Any status other than 1 is treated as not signed in today, so the dialog
                        // is shown with that day's integral_num.
                        if (it.status != 1) {
                            Preconditions.showSignInDialog(this, it.integral_num) {
                                onConfirm = {
                                    if (!AppContext.userManager.userLogined()) {
                                        mMainNavigator.openLogin()
                                    } else {
                                        mMainNavigator.openSignIn()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns null, so this base supplies no layout of its own.
     */
    override fun provideLayout(): Any? = null
}
