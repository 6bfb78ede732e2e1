package com.solvinix.mainapp.newhome

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.bindPhone.BindAccountActivity
import com.solvinix.mainapp.home.presentation.dialog.StopServerDialog
import com.solvinix.mainapp.login.WechatLoginActivity
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.fragment.NewHomeChatFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeDrawFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeLearningFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeMJDrawFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeMusicFragment
import com.solvinix.mainapp.newhome.fragment.NewHomeVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The main shell opened from the program's start switches its six top tabs and runs its delayed preloads. */
@RunWith(RobolectricTestRunner::class)
class NewHomeShellTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun shellSwitchesSixTabsAndPreloads() {
        val home = AppRun.startAtHome() as NewHomeActivity
        val tabs = home.findViewById<LinearLayout>(R.id.llNewHomeTabs)
        val pages = listOf(
            NewHomeChatFragment::class, NewHomeDrawFragment::class, NewHomeVideoFragment::class,
            NewHomeMusicFragment::class, NewHomeMJDrawFragment::class, NewHomeLearningFragment::class
        )
        pages.forEachIndexed { i, page ->
            tabs.getChildAt(i).tap()
            val shown = home.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
            assertEquals("tab $i", listOf(page.java), shown)
        }
        // Each tab exists once.
        assertEquals(pages.map { it.java }, home.supportFragmentManager.fragments.map { it.javaClass })
        AppRun.idle(1600)
        // The delayed preload stored the lingli rule the stand-in serves (integral/rule/query).
        assertTrue(com.app.base.AppContext.storageManager().stableStorage().getString("lingli_rule_config", "").isNotEmpty())
    }

    /** The avatar opens Me (Agent type 1), the VIP badge opens subscribe for a non-VIP, one back on a tab only warns; two quick taps open one page. */
    @Test
    fun shellButtonsOpenMeAndSubscribe() {
        val home = AppRun.startAtHome() as NewHomeActivity
        val started = { org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity?.component?.className }
        val avatar = home.findViewById<android.view.View>(R.id.ivMeNew)
        avatar.tap()
        avatar.tap() // a second quick tap is dropped (debounced click)
        assertEquals("com.solvinix.mainapp.home.AgentActivity", started())
        assertEquals(null, started())
        home.findViewById<android.view.View>(R.id.ivNewHomeVip).tap()
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", started())
        home.onBackPressed()
        assertEquals("再按一次退出app", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!home.isFinishing)
    }

    /** The customer-service button sends a logged-out user to login, a signed-in one to the configured WeChat service chat. */
    @Test
    fun serviceButtonOpensLoginThenWeChatService() {
        val home = AppRun.startAtHome() as NewHomeActivity
        AppRun.online()
        home.findViewById<android.view.View>(R.id.ivNewHomePService).tap()
        assertEquals(WechatLoginActivity::class.java.name, org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity?.component?.className)
        AppRun.signIn(backend)
        home.findViewById<android.view.View>(R.id.ivNewHomePService).tap()
        val opened = org.robolectric.shadows.ShadowLog.getLogsForTag("WeChatManager").map { it.msg }
        assertTrue(opened.toString(), opened.contains("customer service  ${backend.url}/h5/service"))
    }

    /** With home_show_aler_stop_server configured, the home shows only the stop-server notice, its picture loaded; its copy button copies the PC link. */
    @Test
    fun stopServerNoticeWhenConfigured() {
        AppRun.configure(backend, "home", "home_show_aler_stop_server", true)
        AppRun.startAtHome() as NewHomeActivity
        val notice = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<StopServerDialog>().single()
        assertTrue(notice.isShowing)
        AppRun.waitFor { notice.findViewById<android.widget.ImageView>(R.id.ivStopServerMain).drawable as? android.graphics.drawable.BitmapDrawable }!!
        notice.findViewById<android.view.View>(R.id.ivStopServerCopy).tap()
        assertEquals("复制成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A WeChat user who left the bind page without a phone meets the forced bind notice on the home's next resume (next start). */
    @Test
    fun phoneBindingCheckOnResume() {
        AppRun.startAtHome()
        val login = AppRun.openLogin()
        login.findViewById<android.view.View>(R.id.clWechatLogin).tap()
        (AppRun.follow(login) as BindAccountActivity).finish()
        val home = AppRun.launch() as NewHomeActivity
        val notice = AppRun.waitFor(80) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue("$notice", notice != null && !home.isFinishing)
        notice!!.findViewById<android.view.View>(R.id.tvToBind).tap()
        assertEquals(BindAccountActivity::class.java.name, org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity?.component?.className)
    }
}

