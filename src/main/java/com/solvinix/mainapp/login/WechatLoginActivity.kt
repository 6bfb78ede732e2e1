/*
 * Runs the login screen, which offers WeChat login, account-and-password login and a phone login
 * fragment, switching between these panels through accountLoginMode and showLoginMode. Both login
 * buttons pass through checkCanLogin and then submitLogin: account login calls the view model
 * directly, while WeChat login sends an auth request whose result comes back through the
 * authResult observer set up in setUpLayout. Every successful login ends in saveLoggedInUser,
 * which stores the user, connects the socket, opens the chat database and, after the tag list
 * loads, closes the page or goes to the bind or home page. The stored "force_login" flag blocks
 * back navigation and sends the user home after login.
 */
package com.solvinix.mainapp.login

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.base.utils.android.views.visibleOrInvisible
import com.android.sdk.cache.CacheTypeToken
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.livedata.base.LiveDataBus
import com.app.base.livedata.base.LiveEventBus
import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.utils.Util
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.LoginResponseData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.login.state.LoginStateBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.socket.WsMessageDispatcher
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_wechat_login.*

@AndroidEntryPoint
@Route(path = "/app_main/login")
class WechatLoginActivity : Hilt_WechatLoginActivity() {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    // Filled by ARouter from the route extras; it is passed on to the bind page and added to the
    // click and success parameter maps.
    @Autowired(name = "from_position")
    @JvmField
    var fromPosition: String = ""

    // Injected by Hilt; it opens the phone login fragment, the bind page and the home page.
    @Inject
    lateinit var mMainNavigator: MainNavigator

    // Read from stable storage in onCreate2, so it is set before setUpLayout reads it for the
    // switcher and the nav bar.
    var forceLogin: Boolean = false
        private set
    private val viewModel by viewModels<MainViewModel>()
    // False means the WeChat panel is shown; it starts from the cached config and flips on each
    // switcher click.
    private var accountLoginMode = false

    // Limits registerGravity to a single retry for the life of this activity.
    private var registered = false


    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        StatusBarUtils.immersive(this)
        StatusBarUtils.setLightMode(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        forceLogin = AppContext.storageManager().stableStorage().getBoolean("force_login", false)
    }

    override fun getLayoutId(): Any = R.layout.activity_wechat_login

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        tvLoginVersion.text = "版本v${Util.getAppVersionName()}"

        var showLoginSwitcher = false
        val haveVersionConfig =
            AppContext.storageManager().stableStorage().getEntity(
                "common_config",
                ConfigDataType().type
            ) as ConfigData?
        haveVersionConfig?.appUpgrade?.let {
            // For example, with isWxAndAccountLogin false and forceLogin true the switcher is
            // still shown; with no cached config the switcher stays hidden and WeChat mode is
            // kept.
            showLoginSwitcher = it.isWxAndAccountLogin || forceLogin
            accountLoginMode = it.isAccountLogin
        }
        showLoginMode(showLoginSwitcher)
        tvLoginSwitcher.run {
            visibleOrGone(showLoginSwitcher)
            onClick {
                // The mode is flipped before redrawing, so showLoginMode shows the panel for the
                // new mode and its label names the other one.
                accountLoginMode = !accountLoginMode
                showLoginMode(showLoginSwitcher)
            }
        }

        this.rootLogin.onClick {
            SoftKeyboardUtils.hideSoftInput(this@WechatLoginActivity)
        }

        // wechat login button click event
        this.clWechatLogin.onClick {
            loginWithWechat()
        }

        // user name and password login event
        this.tvAccountLogin.onClick {
            // When the agreement box is unchecked, checkCanLogin returns false but its dialog
            // calls submitLogin itself on agree.
            if (checkCanLogin().not()) return@onClick
            submitLogin()
        }
        llAccountCb.onClick {
            accountCb.isChecked = !accountCb.isChecked
        }
        this.accountWxTvDes1.onClick {
            ARouter.getInstance().build("/app_browser/browser")
                .withString("url_key", "https://docs.example/docx/doc1")
                .navigation()
        }
        accountWxTvDes2.onClick {
            ARouter.getInstance().build("/app_browser/browser")
                .withString("url_key", "https://docs.example/docx/doc2")
                .navigation()
        }
        this.accountWxTvDes3.onClick {
            ARouter.getInstance().build("/app_browser/browser")
                .withString("url_key", "https://docs.example/docx/doc3")
                .navigation()
        }


        this.tvPhoneLogin.onClick {
            containerPhoneLogin.visible()
            // The container is made visible before the fragment is opened; backToWechatLogin hides
            // it again.
            mMainNavigator.openPhoneLogin(R.id.containerPhoneLogin)
        }

        tvLoginQuestion.onClick {
            if (WeChatManager.getInstance().isInstalled()) {
                // If no config is cached, the click does nothing.
                val configData = AppContext.storageManager().stableStorage().getEntity(
                    "common_config",
                    object : CacheTypeToken<ConfigData>() {}.type
                ) as ConfigData?
                configData?.let {
                    WeChatManager.getInstance().openCustomerService(
                        it.customerService.cropId,
                        it.customerService.url
                    )
                }
            } else {
                Preconditions.showWxServerDialog(
                    this
                ) { }
            }
        }

        tvInviteCode.run {
            // showAccountLogin is read once when the activity is constructed, so later storage
            // changes do not affect this view.
            visibleOrInvisible(showAccountLogin.not())
        }



        appNavBar.run {
            setBackVisible(true)
            setTitle(0)
            setOnBackClickListener(WechatLoginCloseListener(this@WechatLoginActivity))
            visibleOrGone(forceLogin.not())
        }

        with(WeChatManager.getInstance().authResult()) {
            // Tied to this activity's lifecycle; a successful result carrying data turns the auth
            // result into a server login using the client id and the typed invite code.
            observe(this@WechatLoginActivity, Observer {
                if (it != null && it.isSuccess() && it.hasData()) {
                    showLoading("登录中...", false, true)
                    viewModel.wechatLogin(
                        it.result,
                        GravityEngineSDKUtil.getClientId(),
                        tvInviteCode.text.toString()
                    ) { data ->
                        dismissLoading()
                        // The loading dialog is dismissed before saving, and the page is then
                        // closed from the tag list callback in saveLoggedInUser.
                        saveLoggedInUser(data)
                    }
                }
            })
        }

        LiveDataBus.instance.get("receiver_bind_success").observe(
            this,
            Observer {
                // A successful bind elsewhere closes this page.
                finish()
            }
        )

        LiveEventBus.instance.get("").observe(this, Observer {
            finish()
        })
    }

    override fun onBackPressed() {
        if (forceLogin) {
            // 如果是强制登录页面，返回不退出当前页面
        } else {
            super.onBackPressed()
            // The event is posted only after the default back handling, and never in forced login
            // mode.
            AppEventBus.instance.channel<Boolean>("receive_login_back").postValue(true)
        }

    }

    private val showAccountLogin =
        AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)

    fun loginWithWechat() {
        if (checkCanLogin()) {
            runOnUiThread { submitLogin() }
        }
    }

    // Leaves phone login (its back arrow): the phone login fragment is popped and its container
    // hidden, so the WeChat panel shows again.
    fun backToWechatLogin() {
        supportFragmentManager.popBackStack()
        containerPhoneLogin.visibleOrGone(false)
    }

    private fun submitLogin() {
        SoftKeyboardUtils.hideSoftInput(this@WechatLoginActivity)
        if (!AppContext.get().checkNetwork(true)) return
        if (accountLoginMode) {
            // Non-numeric or out-of-range input gives null; for example "abc" or "99999999999"
            // (beyond Int) both lead to the input error toast.
            val accountId = etAccount.text.toString().toIntOrNull()
            val pwd = etPwd.text.toString()
            if (accountId == null || pwd.isEmpty()) {
                ToastUtils2.show("账号输入有误")
            } else {
                // Only a numeric account with a password reaches this request.
                viewModel.accountLogin(accountId, pwd) { data ->
                    saveLoggedInUser(data)
                    // Account login finishes here right away, in addition to the finish calls made
                    // in the tag list callback.
                    finish()
                }
            }
        } else {
            if (WeChatManager.getInstance().isInstalled()) {
                // click event params (built but not sent)
                val attrs = hashMapOf("entries" to fromPosition)
                val params = hashMapOf(
                    "page" to "wxLoginPage",
                    "type" to "button",
                    "name" to "wx_login"
                )
                if (attrs.isNotEmpty()) params.putAll(attrs)
                // request auth
                WeChatManager.getInstance().sendAuthRequest(
                    "sys_wechat_auth_token"
                )
            } else {
                showMessage("请安装微信")
            }
        }
    }

    // Merges the returned user into the stored one, announces the login, and only then connects
    // the socket and opens the chat database, so both use the newly saved user_id.
    fun saveLoggedInUser(
        data: LoginResponseData
    ) {
        // login success event params (built but not sent)
        val attrs = hashMapOf("entries" to fromPosition)
        val params = hashMapOf(
            "page" to "wxLoginPage",
            "type" to "button",
            "name" to "wx_login_succeed"
        )
        if (attrs.isNotEmpty()) params.putAll(attrs)

        // Posted before the user is saved, so listeners get the event even when the response has
        // no user.
        LoginStateBus.instance.channel<Boolean>("receiver_login_suc")
            .postValue(true)
        val prevUser = AppContext.appDataSource()
            .user()
        data.user?.apply {
            // The previous session's sk is carried over onto the new user object.
            sk = prevUser.sk
            // For example, a token "abc" is stored as "Bearer abc".
            token = "Bearer ${data.token}"
            AppContext.appDataSource().saveUser(this)
            AppEventBus.instance.channel<User>("receive_user_login").postValue(this)
            registerGravity(this)
        }
        viewModel.getTagList {
            // Only an empty phone string counts: a null phone makes the comparison false and skips
            // the bind page, and account login never goes to it.
            if (
                data.user?.phone?.isEmpty() == true
                && accountLoginMode.not()
            ) {
                mMainNavigator.openBindPage(fromPosition)
                finish()
                return@getTagList
            }
            if (forceLogin) {
                mMainNavigator.openHome()
                finish()

            } else {
                finish()
            }
        }


        // If data.user is null, nothing new was saved, so the socket and database use the
        // previously stored user.
        WsMessageDispatcher.connect(this@WechatLoginActivity)


        // Creates the database manager only if none exists, so it can be reused across logins.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        // The manager is guaranteed to exist here because of the block just above.
        AIChatDbManager.getInstance()!!.open(this, AppContext.appDataSource().user().user_id)
    }


    private fun checkCanLogin(): Boolean {
        // Empty fields are checked only in account mode; WeChat mode skips straight to the
        // agreement check.
        if (accountLoginMode && (etAccount.text.length == 0 || etPwd.text.length == 0)) {
            ToastUtils2.show("账号密码不可为空")
            return false
        }
        if (accountCb.isChecked.not()) {
            // On agree, the box is ticked and submitLogin runs directly; false is still returned
            // so the caller does not submit a second time.
            Preconditions.showAgreeDialog(this) {
                setOnAgree {
                    accountCb.isChecked = true
                    submitLogin()
                }
            }
            return false
        }
        return true
    }

    // The account panel and the WeChat, phone and help views are always shown in opposite states.
    private fun showLoginMode(showSwitcher: Boolean) {
        clAccountLogin.run {
            visibleOrGone(accountLoginMode)
        }
        clWechatLogin.run {
            visibleOrGone(accountLoginMode.not())
        }
        tvPhoneLogin.run {
            visibleOrGone(accountLoginMode.not())
        }
        tvLoginQuestion.run {
            visibleOrGone(accountLoginMode.not())
        }
        tvLoginSwitcher.run {
            visibleOrGone(showSwitcher)
            text = if (accountLoginMode) {
                "微信登录"
            } else {
                "账号登录"
            }
        }
    }


    // 取消左滑关闭
    fun isSwipeBackEnabledNeed(): Boolean = false

    // A non-empty callback string is taken as a failure log: it is uploaded and registration is
    // retried once. An empty string marks registration as called in storage, logs in, and tracks a
    // register event only for new users.
    private fun registerGravity(user: User) {
        GravityEngineSDKUtil.register(
            user.mid.toString(),
            user.nick
        ) {
            if (!TextUtils.isEmpty(it)) {
                // upload the returned log and retry the registration once
                viewModel.uploadLog(
                    it!!, "gravity"
                )
                if (!registered){
                    registered = true
                    registerGravity(user)
                }
            } else {
                AppContext.storageManager().stableStorage()
                    .putBoolean("is_gravity_register_called", true)
                GravityEngineSDKUtil.login(user.mid.toString())
                if (user.isNew) {
                    GravityEngineSDKUtil.trackCustomRegister()
                }
            }
        }
    }

    // Gives the cache the generic ConfigData type for reading "common_config"; the help click
    // builds the same token inline.
    class ConfigDataType : CacheTypeToken<ConfigData>()

}
