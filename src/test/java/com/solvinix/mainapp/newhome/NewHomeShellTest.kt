package com.solvinix.mainapp.newhome

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.solvinix.mainapp.AppRun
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

/** C1: the main shell opened from the program's start switches its six bottom tabs and runs its delayed preloads. */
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
            tabs.getChildAt(i).performClick()
            AppRun.idle()
            val shown = home.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
            assertTrue("tab $i shows $shown", shown.any { it == page.java })
        }
        AppRun.idle(1600)
        // The delayed preload stored the lingli rule the stand-in serves (integral/rule/query).
        assertTrue(com.app.base.AppContext.storageManager().stableStorage().getString("lingli_rule_config", "").isNotEmpty())
    }

    /** C1: the avatar opens Me (Agent type 1), the VIP badge opens subscribe for a non-VIP, one back on a tab only warns; two quick taps open one page. */
    @Test
    fun shellButtonsOpenMeAndSubscribe() {
        val home = AppRun.startAtHome() as NewHomeActivity
        val started = { org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity?.component?.className }
        val avatar = home.findViewById<android.view.View>(R.id.containerRight)
        avatar.performClick()
        avatar.performClick() // a second quick tap is dropped (debounced click)
        AppRun.idle()
        assertEquals("com.solvinix.mainapp.home.AgentActivity", started())
        assertEquals(null, started())
        home.findViewById<android.view.View>(R.id.ivNewHomeVip).performClick()
        AppRun.idle()
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", started())
        home.onBackPressed()
        assertEquals("再按一次退出app", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!home.isFinishing)
    }
}
