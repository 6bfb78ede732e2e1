package com.solvinix.mainapp.login

import android.view.View
import android.widget.EditText
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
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

/** Issue 9, jobs B1, B3, B4: logging in by SMS code or WeChat and binding a phone, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun clearCarrier() {
        System.clearProperty("mainapp.carrier.phone")
    }

    private val user get() = AppContext.appDataSource().user()

    /** B3: phone + SMS code -> account/phone_login; the user is stored with the token and the page closes. */
    @Test
    fun phoneLogin() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000101")
        assertEquals("13800000101", user.phone)
        assertEquals("Bearer " + backend.server.store.users.values.single().token, user.token)
    }

    /** B3 rules: an empty number cannot log in; a malformed one gets no code. */
    @Test
    fun phoneFormRefusesBadNumbers() {
        AppRun.startAtHome()
        val form = AppRun.phoneForm(AppRun.openLogin())
        form.findViewById<View>(R.id.tvPhoneLogin).performClick()
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etPhoneLogin).setText("2380000010")
        form.findViewById<View>(R.id.tvGetCode).performClick()
        AppRun.idle()
        assertNull(backend.smsCode("2380000010"))
        assertFalse(AppContext.appDataSource().userLogined())
    }

    /**
     * B1: unticked agreement -> AgreeDialog; agreeing logs in with the WeChat stand-in's code; no phone -> bind page.
     * B4: the bind page binds the number by SMS code when the carrier cannot help.
     */
    @Test
    fun weChatLoginThenBindPhoneBySmsCode() {
        AppRun.startAtHome()
        val login = AppRun.openLogin(tick = false)
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        val bind = AppRun.follow(login) as BindAccountActivity
        assertTrue(login.isFinishing)
        assertEquals(backend.server.store.users.values.single().openId.isNotEmpty(), true)
        assertTrue(AppContext.appDataSource().userLogined())
        val form = AppRun.waitFor { bind.supportFragmentManager.fragments.filterIsInstance<BindTelephoneFragment>().firstOrNull() }!!.requireView()
        form.findViewById<EditText>(R.id.phoneNumberET).setText("13800000102")
        form.findViewById<View>(R.id.getVerificationCodeTv).performClick()
        form.findViewById<EditText>(R.id.verificationCodeEt).setText(AppRun.waitFor { backend.smsCode("13800000102") })
        form.findViewById<View>(R.id.bindPhoneConfirmTv).performClick()
        AppRun.waitFor { bind.isFinishing.takeIf { it } }
        assertTrue(bind.isFinishing)
        assertEquals("13800000102", backend.server.store.users.values.single().phone)
        assertEquals("13800000102", user.phone)
    }

    /** B4: with the carrier's number available the bind page binds it in one step. */
    @Test
    fun oneKeyBind() {
        System.setProperty("mainapp.carrier.phone", "13800000103")
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        AppRun.follow(login) as BindAccountActivity
        AppRun.waitFor { backend.server.store.users.values.single().phone.takeIf { it.isNotEmpty() } }
        assertEquals("13800000103", backend.server.store.users.values.single().phone)
    }

    /** B2: the config offers both ways; the switcher shows the account form, whose account and password log in by account/login. */
    @Test
    fun accountLogin() {
        AppRun.startAtHome()
        val known = backend.server.store.login({ false }) { it.phone = "13800000104" }
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.tvLoginSwitcher).performClick()
        login.findViewById<EditText>(R.id.etAccount).setText(known.mid.toString())
        login.findViewById<EditText>(R.id.etPwd).setText("13800000104")
        login.findViewById<View>(R.id.tvAccountLogin).performClick()
        AppRun.waitFor { login.isFinishing.takeIf { it } }
        assertEquals("13800000104", user.phone)
        assertEquals("Bearer " + known.token, user.token)
    }

    /** B5: a phone user taps the WeChat tag on Me -> the bind page -> account/binding/bind_wechat; the page closes. */
    @Test
    fun bindWeChat() {
        val me = AppRun.openMe(backend, "13800000105")
        AppRun.waitFor { me.findViewById<View>(R.id.ivUserWXTag)?.takeIf { it.isShown } }!!.performClick()
        val shown = AppRun.follow(me)
        val server = backend.server.store.users.values.single { it.phone == "13800000105" }
        AppRun.waitFor { server.openId.takeIf { it.isNotEmpty() } }
        assertTrue("left on ${shown.javaClass.simpleName}", server.openId.isNotEmpty())
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    /** B6: the server drops the session; the next chat request gets 401 -> the app logs out and opens login. */
    @Test
    fun expiredSessionLogsOut() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000106")
        backend.server.store.logout(backend.server.store.users.values.single())
        val chat = AppRun.open("/app_main/ai_chat", android.os.Bundle().apply {
            putParcelable("ai_chat_data", com.solvinix.mainapp.aichat.data.AIChatBundleData(fromTy = 1, chatType = "Chat"))
        }) as androidx.fragment.app.FragmentActivity
        val page = chat.supportFragmentManager.fragments.filterIsInstance<com.solvinix.mainapp.aichat.presentation.AIChatFragment>().last().requireView()
        page.findViewById<EditText>(R.id.etInputMsg).setText("hello")
        page.findViewById<View>(R.id.ivSendMsg).performClick()
        AppRun.waitFor { AppContext.appDataSource().userLogined().takeIf { !it } }
        assertFalse(AppContext.appDataSource().userLogined())
        assertTrue(AppRun.follow(chat) is WechatLoginActivity)
    }

    /** B4 rule: a carrier number another account holds is refused; the WeChat account stays without a phone. */
    @Test
    fun oneKeyBindRefusesANumberHeldElsewhere() {
        backend.server.store.login({ false }) { it.phone = "13800000107" }
        System.setProperty("mainapp.carrier.phone", "13800000107")
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        AppRun.follow(login) as BindAccountActivity
        val refusal = "该手机号已绑定其他账号"
        AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == refusal } }
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        assertEquals("", backend.server.store.users.values.single { it.openId.isNotEmpty() }.phone)
    }
}
