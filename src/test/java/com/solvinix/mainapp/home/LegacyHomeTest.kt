package com.solvinix.mainapp.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aipimg.AIPImgActivity
import com.solvinix.mainapp.aivideo.AIVideoActivity
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.dialog.HomeAssembleDialog
import com.solvinix.mainapp.home.presentation.home.HomeFragment
import com.solvinix.mainapp.home.presentation.inspiration.InspirationFragment
import com.solvinix.mainapp.home.presentation.learning.LearningHomeFragment
import com.solvinix.mainapp.login.WechatLoginActivity
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.SignInHomeActivity
import com.solvinix.mainapp.subscription.SubscriptionCenterActivity
import com.solvinix.mainapp.upgrade.AppUpgradeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import standin.backend.Json

/** The legacy home, opened by its route (/app_main/home) after the start, signed in. */
@RunWith(RobolectricTestRunner::class)
class LegacyHomeTest {
    @get:Rule
    val backend = BackendRule()

    private fun legacyHome(): HomeActivity {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13900000061")
        return (AppRun.open("/app_main/home") as HomeActivity).also { h -> AppRun.waitFor { h.shown<HomeFragment>() }!! }
    }

    /** The activity the app started last (a module opened by a tap), by class name. */
    private fun opened(): String = AppRun.waitFor { shadowOf(AppRun.app).nextStartedActivity }!!.component!!.className

    /** Serves the stand-in's answer at [path] with [change] applied (config the app reads). */
    private fun wrap(path: String, change: (Json) -> Unit) {
        val route = backend.server.routes.getValue(path)
        backend.server.routes[path] = { c -> (route(c) as Json).also(change) }
    }

    /**
     * First use shows the guide and the user's avatar; the tabs switch pages (my tab: not VIP -> subscribe page); the left drawer
     * opens with the chat history. A non-member's subscribe entry (the config's show_subscribe_entry) opens the plans.
     */
    @Test
    fun tabsDrawerAndGuide() {
        val home = legacyHome()
        AppRun.waitFor { home.findViewById<android.widget.ImageView>(R.id.ivMe).drawable as? android.graphics.drawable.BitmapDrawable }!!
        AppRun.waitFor { home.findViewById<View>(R.id.containerHomeFirstGuide).takeIf { it.isShown } }!!
        home.findViewById<View>(R.id.ivHomeGuideHistoryNext).tap()
        assertTrue(!home.findViewById<View>(R.id.containerHomeFirstGuide).isShown)
        home.findViewById<View>(R.id.containerSubscribeEntry).tap()
        assertEquals(SubscriptionCenterActivity::class.java.name, opened())
        val bar = home.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        for ((tab, page) in listOf(R.id.main_tab_creation to ApplyFragment::class.java, R.id.main_tab_learning to LearningHomeFragment::class.java,
            R.id.main_tab_promotion to InspirationFragment::class.java, R.id.main_tab_home to HomeFragment::class.java)) {
            bar.findViewById<View>(tab).tap()
            AppRun.waitFor { AppRun.fragmentTree(home.supportFragmentManager).firstOrNull { page.isInstance(it) && it.isResumed && it.view != null } }!!
        }
        home.shown<HomeFragment>()!!.requireView().findViewById<View>(R.id.btnOpenLeftDraw).tap()
        assertTrue(home.isDrawerOpen())
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        assertTrue(!home.isDrawerOpen())
        AppRun.waitFor { home.shown<AIChatHistoryFragment>() }!!
        bar.findViewById<View>(R.id.main_tab_my).tap()
        assertEquals(SubscriptionCenterActivity::class.java.name, opened())
    }

    /**
     * With an upgrade and the home popup configured, the legacy home offers the upgrade; a user who signed in
     * yesterday but not today gets the sign-in entry (it opens the sign-in page); the next visit shows the popup
     * banner, and "don't show again" leads on to the gift popup.
     */
    @Test
    fun upgradeSignInEntryAndPopups() {
        wrap("aimoss/cfg/list") {
            @Suppress("UNCHECKED_CAST")
            (it["app_upgrade"] as Json).putAll(mapOf("is_update" to true, "version" to "9.9.9", "update_log" to "新版本"))
            @Suppress("UNCHECKED_CAST")
            (it["home"] as Json)["home_dialog"] = mapOf("open" to true,
                "home_dialog_list" to listOf(mapOf("main_img" to "${backend.url}/files/a.png", "jump_type" to "vx", "jump_url" to "${backend.url}/h5/add_teacher")))
        }
        AppRun.startAtHome()
        AppRun.signIn(backend, "13900000062")
        val user = backend.server.store.users.values.single()
        user.signDays.add(java.time.LocalDate.now().minusDays(1).let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth })
        val home = AppRun.open("/app_main/home") as HomeActivity
        val upgrade = AppRun.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AppUpgradeDialog>().firstOrNull { it.isShowing } }!!
        assertEquals("新版本", upgrade.findViewById<android.widget.TextView>(R.id.tvUpgradeLog).text.toString())
        upgrade.dismiss()
        AppRun.waitFor { home.findViewById<View>(R.id.ivSignInEntry).takeIf { it.isShown } }!!.tap()
        assertEquals(SignInHomeActivity::class.java.name, opened())

        val again = AppRun.open("/app_main/home") as HomeActivity
        val banner = AppRun.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<HomeAssembleDialog>().firstOrNull { it.isShowing } }!!
        banner.findViewById<View>(R.id.tvHomeAssembleNotTip)!!.tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<com.solvinix.mainapp.home.presentation.dialog.GiftCountDialog>().firstOrNull { it.isShowing } }!!
        assertTrue(again.findViewById<View>(R.id.mainBottomBar).isShown)
    }

    /** The home page's cards open their modules: main entries (chat, video, picture repair), a model card item (distribution page), an apply card (its article page, whose one-tap fill skips a tip value for a row it lacks). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardsOpenTheirModules() {
        wrap("aimoss/home/infov3") {
            it["models"] = mapOf("show" to true, "items" to listOf(mapOf("title" to "分销", "jump_type" to "distribution", "icon_url" to "")))
        }
        wrap("aimoss/cfg/get_creation") {
            @Suppress("UNCHECKED_CAST")
            val tips = it["tips"] as Json
            tips["values"] = listOf(mapOf("row_key" to 99, "value" to "无此行")) + (tips["values"] as List<Any?>)
        }
        val page = legacyHome().shown<HomeFragment>()!!.requireView()
        AppRun.waitFor { page.findViewById<View>(R.id.cardApply).takeIf { it.isShown } }!!
        for ((entry, module) in listOf(R.id.containerHomeAIChatEntry to AIChatActivity::class.java, R.id.containerHomeAIVideoEntry to AIVideoActivity::class.java,
            R.id.containerHomeAIModifyImgEntry to AIPImgActivity::class.java)) {
            page.findViewById<View>(entry).tap()
            assertEquals(module.name, opened())
            AppRun.idle(500)
        }
        page.findViewById<RecyclerView>(R.id.rvHomeModelEntry).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(AgentActivity::class.java.name, opened())
        page.findViewById<RecyclerView>(R.id.rvHomeApplyCardApply).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val form = AppRun.follow(null)
        assertEquals(CreateArticleActivity::class.java.name, form.javaClass.name)
        // A tip value whose row the form lacks: the one-tap fill skips it and fills the rest.
        AppRun.waitFor { form.findViewById<View>(R.id.clTips).takeIf { it.isShown } }!!
        AppRun.closeGuides(form)
        form.findViewById<View>(R.id.tvDefaultConfig).tap()
        assertTrue(!form.isFinishing)
    }

    /** Rules of the legacy home: a guest's drawer button and entries lead to login; when the home answer fails, the page binds the copy kept from the last good one. */
    @Test
    fun guestGoesToLoginAndFailedHomeUsesKeptCopy() {
        AppRun.startAtHome()
        val guest = (AppRun.open("/app_main/home") as HomeActivity).let { h -> AppRun.waitFor { h.shown<HomeFragment>() }!!.requireView() }
        guest.findViewById<View>(R.id.btnOpenLeftDraw).tap()
        assertEquals(WechatLoginActivity::class.java.name, opened())
        guest.findViewById<View>(R.id.containerHomeAIChatEntry).tap()
        assertEquals(WechatLoginActivity::class.java.name, opened())

        AppRun.waitFor { guest.findViewById<RecyclerView>(R.id.rvHomeAIDrawEntry).adapter?.itemCount?.takeIf { it > 0 } }!!
        backend.server.routes["aimoss/home/infov3"] = { throw standin.backend.ApiError(500, "busy") }
        val again = (AppRun.open("/app_main/home") as HomeActivity).let { h -> AppRun.waitFor { h.shown<HomeFragment>() }!!.requireView() }
        assertEquals(1, AppRun.waitFor { again.findViewById<RecyclerView>(R.id.rvHomeAIDrawEntry).adapter?.itemCount })
    }

    /** Rule: with fewer tip titles than tip words in the config, a word without a title shows with none, and the tip goes on cycling. */
    @Test
    fun tipWordsOutnumberTitles() {
        wrap("aimoss/cfg/list") {
            @Suppress("UNCHECKED_CAST")
            ((it["home"] as Json)["anim_content_new"] as Json)["anim_title"] = listOf("和 AI")
        }
        val page = legacyHome().shown<HomeFragment>()!!.requireView()
        val word = page.findViewById<android.widget.TextView>(R.id.tvAnimTipContent)
        AppRun.waitFor(80) { word.text.toString().takeIf { it.startsWith("一起探索") } }!!
        assertEquals("", page.findViewById<android.widget.TextView>(R.id.tvAnimTipTitle).text.toString())
    }
}
