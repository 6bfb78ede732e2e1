package com.solvinix.mainapp.launcher

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.NewHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule

/** Issue 9, jobs A1-A4: the program's start, agreement, guide and the way into home. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val backend = BackendRule()

    private val stable get() = AppContext.storageManager().stableStorage()

    /** A2 + A3 + A4: agreeing stores the flag and loads the config, the guide follows; Skip enters home. */
    @Test
    fun firstRunAgreesThenGuideThenHome() {
        val guide = AppRun.launch()
        assertTrue(stable.getBoolean("is_read_agreement", false))
        assertNotNull(stable.getEntity<Any>("common_config", ConfigCache().type))
        assertTrue(guide is NewGuideActivity6)
        guide.findViewById<View>(R.id.tvGuideNext6).performClick()
        guide.findViewById<View>(R.id.tvGuideJump6).performClick()
        assertTrue(AppRun.follow(guide) is NewHomeActivity)
        assertTrue(guide.isFinishing)
    }

    /** A1: a second start shows no agreement and no guide; it enters home once the configs load. */
    @Test
    fun secondStartEntersHome() {
        AppRun.launch()
        val launcher = AppRun.start(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!) as LauncherActivity
        assertNull(launcher.supportFragmentManager.findFragmentByTag("app_agreement"))
        assertTrue(AppRun.follow(launcher) is NewHomeActivity)
    }

    /** A2: the agreement's links open the browser on the agreement page; refusing leaves the app. */
    @Test
    fun agreementLinksAndRefusal() {
        val launcher = AppRun.start(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!)
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.dialogDesTvDes)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
        val browser = AppRun.waitFor { shadowOf(AppRun.app).nextStartedActivity }!!
        assertEquals("com.calnovio.sysapp.web.BrowserActivity", browser.component?.className)
        assertTrue(browser.getStringExtra("url_key")!!.startsWith("https://"))
        dialog.findViewById<View>(R.id.dialogDesTvCancel).performClick()
        AppRun.idle()
        assertTrue(launcher.isFinishing)
        assertFalse(stable.getBoolean("is_read_agreement", false))
    }
}
