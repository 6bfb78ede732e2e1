package com.solvinix.mainapp.setting

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.AppContext
import com.app.base.debug.DebugActivity
import com.calnovio.sysapp.web.BaseWebFragment
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.obj
import java.time.Duration

/** Issue 16, L1-L5, L7 and T1: the Me page and the screens it leads to, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    @get:Rule
    val backend = BackendRule()

    private inline fun <reified T : Fragment> FragmentActivity.shows(): T = AppRun.waitFor { shown<T>() }!!

    /** Taps a view found by its text (nav-bar texts have no id). */
    private fun View.tapText(text: String) {
        val found = ArrayList<View>()
        rootView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.last { it.isShown }.performClick()
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** L1: the Me page shows the user, "not a member" and the lingli balance; its lingli and settings entries open their pages. */
    @Test
    fun meShowsTheUser() {
        val me = AppRun.openMe(backend, "13800000201")
        val user = backend.server.store.users.values.single()
        assertEquals(user.nick, text(me, R.id.tvUserName))
        assertEquals("您还不是会员", text(me, R.id.tvUserDesc))
        assertEquals(user.lingli.toString(), text(me, R.id.tvUserCenterLingli))
        me.findViewById<View>(R.id.containerLingli).performClick()
        val lingli = me.shows<com.solvinix.mainapp.setting.lingli.LingliBuyFragment>().requireView().findViewById<WebView>(R.id.mWebViewLingli)
        assertEquals(backend.url + "/h5/lingli_buy", AppRun.waitFor { shadowOf(lingli).lastLoadedUrl }!!.substringBefore('?'))
        me.onBackPressedDispatcher.onBackPressed()
        me.shows<UserCenterFragment>()
        me.findViewById<View>(R.id.clSetting).performClick()
        me.shows<SettingsFragment>()
    }

    /** L2: settings -> publish in the square: the draw switch reaches account/square/config/update; the voice becomes female; recommendations go off. */
    @Test
    fun settingsPublishSwitch() {
        val me = AppRun.openMe(backend, "13800000203")
        me.findViewById<View>(R.id.clSetting).performClick()
        val settings = me.shows<SettingsFragment>().requireView()
        settings.findViewById<View>(R.id.publicSetting).performClick()
        ShadowDialog.getLatestDialog().findViewById<Switch>(R.id.switcherAIDraw).isChecked = true
        AppRun.waitFor { backend.server.store.users.values.single().square["draw"]?.takeIf { it } }
        assertEquals(true, backend.server.store.users.values.single().square["draw"])
        assertTrue(AppContext.storageManager().stableStorage().getBoolean("public_draw", false))

        val voice = settings.findViewById<View>(R.id.changeVoice).findViewById<TextView>(R.id.tvValue)
        assertEquals("男声", voice.text.toString())
        settings.findViewById<View>(R.id.changeVoice).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvItem2).performClick()
        assertEquals("女声", voice.text.toString())
        assertEquals("xiaoyan", AppContext.storageManager().stableStorage().getString("voice_role", ""))

        settings.findViewById<View>(R.id.recommendSetting).performClick()
        ShadowDialog.getLatestDialog().findViewById<Switch>(R.id.switcherS).isChecked = false
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast())
    }

    /** L3: the profile shows the masked phone; the real-name check marks it checked; log out -> account/log_out, the stored user is dropped and Me shows the logged-out state. */
    @Test
    fun profileLogsOut() {
        val me = AppRun.openMe(backend, "13800000202")
        me.findViewById<View>(R.id.clUserInfo).performClick()
        me.shows<UserInfoFragment>()
        assertEquals("138****0202", me.findViewById<View>(R.id.phone).findViewById<TextView>(R.id.tvValue).text.toString())
        val realName = { me.findViewById<View>(R.id.authentication).findViewById<TextView>(R.id.tvValue) }
        assertEquals("未认证", realName().text.toString())
        realName().performClick()
        val check = me.shows<AuthenticationFragment>().requireView()
        check.findViewById<EditText>(R.id.etName).setText("张三")
        check.findViewById<EditText>(R.id.etIDCardNum).setText("110101199001011234")
        check.findViewById<View>(R.id.btnOK).performClick()
        me.shows<UserInfoFragment>()
        assertEquals("已认证", realName().text.toString())
        val token = backend.server.store.users.values.single().token
        me.findViewById<View>(R.id.tvLogout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        AppRun.waitFor { AppContext.appDataSource().userLogined().takeIf { !it } }
        assertFalse(AppContext.appDataSource().userLogined())
        assertNotEquals(token, backend.server.store.users.values.single().token)
        me.shows<UserCenterFragment>()
        assertEquals("点击登录", text(me, R.id.tvUserName))
        assertEquals("登录后显示会员身份", text(me, R.id.tvUserDesc))
    }

    /** Me -> settings -> about us. */
    private fun openAboutUs(phone: String?): FragmentActivity {
        val me = AppRun.openMe(backend, phone)
        me.findViewById<View>(R.id.clSetting).performClick()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.aboutUs).performClick()
        me.shows<AboutUsFragment>()
        return me
    }

    /** L1 logged out (profile -> login), L4 + T1: about us shows the version; 20 taps open the debug tools, where granting VIP or balance is refused by the server. */
    @Test
    fun aboutUsOpensDebugTools() {
        val me = AppRun.openMe(backend, null)
        assertEquals("点击登录", text(me, R.id.tvUserName))
        me.findViewById<View>(R.id.clUserInfo).performClick()
        assertEquals("com.solvinix.mainapp.login.WechatLoginActivity", shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        me.findViewById<View>(R.id.clSetting).performClick()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.aboutUs).performClick()
        me.shows<AboutUsFragment>()
        assertTrue(text(me, R.id.tvVersion).startsWith("最新版本: "))
        val debug = me.findViewById<View>(R.id.btnDebug)
        repeat(20) {
            debug.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        val tools = AppRun.follow(me) as DebugActivity
        tools.findViewById<EditText>(R.id.etPhone).setText("13800000601")
        tools.findViewById<EditText>(R.id.etPlan).setText("vip_month")
        tools.findViewById<View>(R.id.tvAddMember).performClick()
        assertEquals("无权限", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "无权限" } })
        ShadowToast.reset()
        tools.findViewById<EditText>(R.id.etBalancePhone).setText("13800000601")
        tools.findViewById<EditText>(R.id.etBalanceNum).setText("100")
        tools.findViewById<View>(R.id.tvAddBalance).performClick()
        assertEquals("无权限", AppRun.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** L5: about us -> feedback: an empty text is refused; a filled one reaches account/feedback (the records: feedbackRecordsPage). */
    @Test
    fun feedbackIsSent() {
        val me = openAboutUs("13800000501")
        me.findViewById<View>(R.id.tvVersion).tapText("反馈")
        val page = me.shows<ComplainFragment>().requireView()
        page.findViewById<View>(R.id.btnComplain).performClick()
        assertEquals("请填写您的反馈内容", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.etComplainContent).setText("画图太慢")
        page.findViewById<EditText>(R.id.etContactInfo).setText("13800000501")
        AppRun.idle(500)
        page.findViewById<View>(R.id.btnComplain).performClick()
        val mid = backend.server.store.users.values.single().mid
        AppRun.waitFor { backend.server.store.mine("feedback", mid).firstOrNull() }
        assertTrue(backend.server.store.mine("feedback", mid).single().json.toString().contains("画图太慢"))
    }

    /** Issue 4, BaseListFragment paging on the feedback records: page 1 (30), the rest when scrolled to the end with the no-more footer, a pull asks for page 1 again. */
    @Test
    fun feedbackRecordsPage() {
        val me = openAboutUs("13800000502")
        val mid = backend.server.store.users.values.single().mid
        repeat(35) { backend.server.store.add("feedback", Rec(mid, obj("id" to it, "content" to "反馈$it", "status" to 0))) }
        val asked = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val list = backend.server.routes["account/feedback/list"]!!
        backend.server.routes["account/feedback/list"] = { c -> asked += c.int("page_no"); list(c) }
        me.findViewById<View>(R.id.tvVersion).tapText("反馈")
        // the nav bar's arrow (its first child) opens the records, like its right icon
        me.shows<ComplainFragment>().requireView().findViewById<ViewGroup>(R.id.complainNavBar).getChildAt(0).performClick()
        val page = me.shows<ComplainHistoryFragment>()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rvComplainHistoryList)
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 30 } }!!
        AppRun.idle(1000)
        assertEquals(listOf(1), asked.toList())
        rv.scrollBy(0, 100_000)
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 35 } }!!
        assertEquals("哎呀，到底了~", (rv.holderAt(35).itemView as TextView).text.trim())
        rv.scrollToPosition(0)
        AppRun.idle()
        val refresh = rv.parent as SwipeRefreshLayout
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        assertTrue(refresh.isRefreshing)
        // The pull calls the screen when the spinner's animation ends, which Robolectric never runs (it draws no frames).
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 30 && !refresh.isRefreshing } }!!
        assertEquals(listOf(1, 2, 1), asked.toList())
    }

    /** L7: the Me page's distribution entry opens the retail H5 page of the config (a seller with sale level 1). */
    @Test
    fun distributionOpensTheRetailPage() {
        val me = AppRun.openMe(backend, "13800000701")
        me.findViewById<View>(R.id.clGoDistribution).performClick()
        val page = me.shows<BaseWebFragment>().requireView().findViewById<WebView>(R.id.app_base_web_view)
        assertEquals(backend.url + "/h5/retail", shadowOf(page).lastLoadedUrl)
    }

    /** Stands for the JVM's System.exit while [block] runs: the exit the app asks for is recorded and stopped. */
    private class ExitAsked(val status: Int) : LinkageError("exit $status")

    private fun exitsAsked(block: () -> Unit): List<Int> {
        val asked = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkExit(status: Int) { asked += status; throw ExitAsked(status) }
        })
        try { runCatching(block).exceptionOrNull()?.takeIf { it !is ExitAsked }?.let { throw it } } finally { System.setSecurityManager(null) }
        return asked
    }

    /** L2 delete account: settings -> 注销 -> confirm -> account/log_off drops the account; the app forgets the user and ends its process. */
    @Test
    fun deleteAccount() {
        val me = AppRun.openMe(backend, "13800000208")
        me.findViewById<View>(R.id.clSetting).performClick()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.logoff).performClick()
        val confirm = AppRun.waitFor { me.supportFragmentManager.findFragmentByTag("LogOutDialog")?.view?.findViewById<View>(R.id.tvRightAction) }!!
        val exits = exitsAsked {
            confirm.performClick()
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "注销成功" } }
        }
        assertEquals(listOf(0), exits)
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.server.store.users.isEmpty())
        assertFalse(AppContext.accountManager().userLogined())
    }
}
