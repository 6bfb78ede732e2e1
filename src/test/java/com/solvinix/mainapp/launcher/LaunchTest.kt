package com.solvinix.mainapp.launcher

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule

/** The program's start, agreement, guide and the way into home. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val backend = BackendRule()

    private val stable get() = AppContext.storageManager().stableStorage()

    /** Agreeing stores the flag and loads the config, the guide follows; Skip enters home. */
    @Test
    fun firstRunAgreesThenGuideThenHome() {
        val guide = AppRun.launch()
        assertTrue(stable.getBoolean("is_read_agreement", false))
        assertNotNull(stable.getEntity<Any>("common_config", ConfigCache().type))
        assertTrue(guide is NewGuideActivity6)
        guide.findViewById<View>(R.id.tvGuideNext6).tap()
        guide.findViewById<View>(R.id.tvGuideJump6).tap()
        assertTrue(AppRun.follow(guide) is NewHomeActivity)
        assertTrue(guide.isFinishing)
    }

    /** A config that does not put home first shows the first-start subscription page over the home it opens. */
    @Test
    fun firstStartSubscriptionOverHome() {
        AppRun.configure(backend, "subscribe_entry", "show_home_first", false)
        val guide = AppRun.launch()
        guide.findViewById<View>(R.id.tvGuideJump6).tap()
        assertTrue(AppRun.follow(guide) is com.solvinix.mainapp.subscription.SubscriptionCenterActivity)
    }

    /** A second start shows no agreement and no guide; it enters home once the configs load. */
    @Test
    fun secondStartEntersHome() {
        AppRun.launch()
        val launcher = AppRun.start(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!) as LauncherActivity
        assertNull(launcher.supportFragmentManager.findFragmentByTag("app_agreement"))
        assertTrue(AppRun.follow(launcher) is NewHomeActivity)
    }

    /** The agreement's links open the browser on the agreement page; refusing leaves the app. Native graphics lay the text out as a device does, so a touch finds its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun agreementLinksAndRefusal() {
        val launcher = AppRun.start(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!)
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.dialogDesTvDes)
        tapSpan(text, (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first())
        val browser = AppRun.waitFor { shadowOf(AppRun.app).nextStartedActivity }!!
        assertEquals("com.calnovio.sysapp.web.BrowserActivity", browser.component?.className)
        assertTrue(browser.getStringExtra("url_key")!!.startsWith("https://"))
        dialog.findViewById<View>(R.id.dialogDesTvCancel).tap()
        assertTrue(launcher.isFinishing)
        assertFalse(stable.getBoolean("is_read_agreement", false))
    }

    /** Touches [text] where [span] is laid out, as a finger on the link does. */
    private fun tapSpan(text: TextView, span: ClickableSpan) {
        val spanned = text.text as Spanned
        val offset = (spanned.getSpanStart(span) + spanned.getSpanEnd(span)) / 2
        val line = text.layout.getLineForOffset(offset)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
        val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(time, time, action, x, y, 0).also { text.rootView.dispatchTouchEvent(it) }.recycle()
        }
    }
}
