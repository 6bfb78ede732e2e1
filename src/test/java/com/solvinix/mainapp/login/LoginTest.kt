package com.solvinix.mainapp.login

import android.view.View
import android.widget.EditText
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.bindPhone.BindAccountActivity
import com.solvinix.mainapp.bindPhone.BindTelephoneFragment
import com.solvinix.mainapp.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule

/** Logging in by SMS code or WeChat and binding a phone, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun clearCarrier() {
        System.clearProperty("mainapp.carrier.phone")
    }

    private val user get() = AppContext.appDataSource().user()

    /** Phone + SMS code -> account/phone_login; the user is stored with the token and the page closes. */
    @Test
    fun phoneLogin() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000101")
        assertEquals("13800000101", user.phone)
        assertEquals("Bearer " + backend.server.store.users.values.single().token, user.token)
    }

    /** Rules: an empty number cannot log in; a malformed one gets no code. */
    @Test
    fun phoneFormRefusesBadNumbers() {
        AppRun.startAtHome()
        val form = AppRun.phoneForm(AppRun.openLogin())
        form.findViewById<View>(R.id.tvPhoneLogin).tap()
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etPhoneLogin).setText("2380000010")
        form.findViewById<View>(R.id.tvGetCode).tap()
        assertNull(backend.smsCode("2380000010"))
        assertFalse(AppContext.appDataSource().userLogined())
    }

    /**
     * Unticked agreement -> AgreeDialog; agreeing logs in with the WeChat stand-in's code; no phone -> bind page.
     * The bind page binds the number by SMS code when the carrier cannot help.
     */
    @Test
    fun weChatLoginThenBindPhoneBySmsCode() {
        AppRun.startAtHome()
        val login = AppRun.openLogin(tick = false)
        login.findViewById<View>(R.id.clWechatLogin).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).tap()
        val bind = AppRun.follow(login) as BindAccountActivity
        assertTrue(login.isFinishing)
        assertEquals(backend.server.store.users.values.single().openId.isNotEmpty(), true)
        assertTrue(AppContext.appDataSource().userLogined())
        val form = AppRun.waitFor { bind.supportFragmentManager.fragments.filterIsInstance<BindTelephoneFragment>().firstOrNull() }!!.requireView()
        form.findViewById<EditText>(R.id.phoneNumberET).setText("13800000102")
        form.findViewById<View>(R.id.getVerificationCodeTv).tap()
        form.findViewById<EditText>(R.id.verificationCodeEt).setText(AppRun.waitFor { backend.smsCode("13800000102") })
        form.findViewById<View>(R.id.bindPhoneConfirmTv).tap()
        AppRun.waitFor { bind.isFinishing.takeIf { it } }
        assertTrue(bind.isFinishing)
        assertEquals("13800000102", backend.server.store.users.values.single().phone)
        assertEquals("13800000102", user.phone)
    }

    /** With the carrier's number available the bind page binds it in one step, and the bound state is stored. */
    @Test
    fun oneKeyBind() {
        System.setProperty("mainapp.carrier.phone", "13800000103")
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.clWechatLogin).tap()
        AppRun.follow(login) as BindAccountActivity
        AppRun.waitFor { backend.server.store.users.values.single().phone.takeIf { it.isNotEmpty() } }
        assertEquals("13800000103", backend.server.store.users.values.single().phone)
        assertEquals(true, AppRun.waitFor { AppContext.storageManager().stableStorage().getBoolean("is_phone_bind", false).takeIf { it } })
    }

    /**
     * The config offers both ways; the switcher shows the account form, whose account and password log in by
     * account/login. An unknown account or a wrong password is refused: the user stays signed out (the page closes on
     * the refusal, as written).
     */
    @Test
    fun accountLogin() {
        AppRun.startAtHome()
        val known = backend.server.store.login({ false }) { it.phone = "13800000104" }
        val token = known.token
        val submit = { account: String, password: String ->
            AppRun.openLogin().also { login ->
                login.findViewById<View>(R.id.tvLoginSwitcher).tap()
                login.findViewById<EditText>(R.id.etAccount).setText(account)
                login.findViewById<EditText>(R.id.etPwd).setText(password)
                login.findViewById<View>(R.id.tvAccountLogin).tap()
                AppRun.waitFor { login.isFinishing.takeIf { it } }
            }
        }
        for ((account, password) in listOf("${known.mid + 1}" to "13800000104", "${known.mid}" to "13800000199")) {
            submit(account, password)
            assertFalse(AppContext.appDataSource().userLogined())
        }
        assertEquals(token, known.token)
        submit(known.mid.toString(), "13800000104")
        assertEquals("13800000104", user.phone)
        assertEquals("Bearer " + known.token, user.token)
    }

    /** A phone user taps the WeChat tag on Me -> the bind page -> account/binding/bind_wechat; the page closes. */
    @Test
    fun bindWeChat() {
        val me = AppRun.openMe(backend, "13800000105")
        AppRun.waitFor { me.findViewById<View>(R.id.ivUserWXTag)?.takeIf { it.isShown } }!!.tap()
        val shown = AppRun.follow(me)
        val server = backend.server.store.users.values.single { it.phone == "13800000105" }
        AppRun.waitFor { server.openId.takeIf { it.isNotEmpty() } }
        assertTrue("left on ${shown.javaClass.simpleName}", server.openId.isNotEmpty())
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    /** The server drops the session; the next chat request gets 401 -> the app logs out and opens login. */
    @Test
    fun expiredSessionLogsOut() {
        val home = AppRun.startAtHome()
        AppRun.signIn(backend, "13800000106")
        backend.server.store.logout(backend.server.store.users.values.single())
        home.findViewById<View>(R.id.containerAIChatCreateNew).tap()
        val chat = AppRun.follow(home) as androidx.fragment.app.FragmentActivity
        AppRun.closeGuides(chat)
        val page = AppRun.waitFor { chat.supportFragmentManager.fragments.filterIsInstance<com.solvinix.mainapp.aichat.presentation.AIChatFragment>().lastOrNull()?.view }!!
        page.findViewById<EditText>(R.id.etInputMsg).setText("hello")
        page.findViewById<View>(R.id.ivSendMsg).tap()
        AppRun.waitFor { AppContext.appDataSource().userLogined().takeIf { !it } }
        assertFalse(AppContext.appDataSource().userLogined())
        assertTrue(AppRun.follow(chat) is WechatLoginActivity)
    }

    /** On the legacy home a push whose action_key is -100 (session expired) logs the user out and opens login. */
    @Test
    fun expiredSessionPushLogsOut() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000108")
        val home = AppRun.open("/app_main/home")
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(home, android.content.Intent(home, home.javaClass).putExtra("action_key", -100))
        AppRun.idle()
        assertFalse(AppContext.appDataSource().userLogined())
        assertTrue(AppRun.follow(home) is WechatLoginActivity)
    }

    /**
     * Rule: a number another account holds is refused, by SMS code and by the carrier's one key, as the bind page opens
     * (MainNavigator.openBindPage); the WeChat account stays signed in without a phone.
     */
    @Test
    fun bindRefusesANumberHeldElsewhere() {
        val held = "13800000107"
        backend.server.store.login({ false }) { it.phone = held }
        val refusal = "该手机号已绑定其他账号"
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.clWechatLogin).tap()
        val bind = AppRun.follow(login) as BindAccountActivity
        val form = AppRun.waitFor { bind.supportFragmentManager.fragments.filterIsInstance<BindTelephoneFragment>().firstOrNull() }!!.requireView()
        form.findViewById<EditText>(R.id.phoneNumberET).setText(held)
        form.findViewById<View>(R.id.getVerificationCodeTv).tap()
        form.findViewById<EditText>(R.id.verificationCodeEt).setText(AppRun.waitFor { backend.smsCode(held) })
        form.findViewById<View>(R.id.bindPhoneConfirmTv).tap()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == refusal } }
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        val weChat = backend.server.store.users.values.single { it.openId.isNotEmpty() }
        assertEquals("Bearer " + weChat.token, user.token)
        assertFalse(bind.isFinishing)

        System.setProperty("mainapp.carrier.phone", held)
        ShadowToast.reset()
        AppRun.open("/app_bind/bind", android.os.Bundle().apply { putInt("account_bind_type", 0) })
        AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == refusal } }
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        assertEquals("", weChat.phone)
    }

    /** Rule: an account that is not a number is refused on the page (账号输入有误); the page stays open. */
    @Test
    fun accountFormRefusesANonNumericAccount() {
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.tvLoginSwitcher).tap()
        login.findViewById<EditText>(R.id.etAccount).setText("zhangsan")
        login.findViewById<EditText>(R.id.etPwd).setText("13800000109")
        login.findViewById<View>(R.id.tvAccountLogin).tap()
        AppRun.idle(500)
        assertEquals("账号输入有误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }
}
