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

    /** B1: unticked agreement -> AgreeDialog; agreeing logs in with the WeChat stand-in's code; no phone -> bind page. */
    @Test
    fun weChatLoginGoesOnToBinding() {
        AppRun.startAtHome()
        val login = AppRun.openLogin(tick = false)
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        val bind = AppRun.follow(login)
        assertTrue(bind is BindAccountActivity)
        assertTrue(login.isFinishing)
        assertEquals(backend.server.store.users.values.single().openId.isNotEmpty(), true)
        assertTrue(AppContext.appDataSource().userLogined())
    }

    /** B4: after a WeChat login the bind page binds the number by SMS code when the carrier cannot help. */
    @Test
    fun bindPhoneBySmsCode() {
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        val bind = AppRun.follow(login) as BindAccountActivity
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
}
