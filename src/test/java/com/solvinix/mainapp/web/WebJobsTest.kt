package com.solvinix.mainapp.web

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.distribution.DistributionFragment
import com.solvinix.mainapp.setting.lingli.LingliBuyFragment
import com.solvinix.mainapp.signin.SignInHomeActivity
import com.solvinix.mainapp.signin.dialog.TaskAdTipDialog
import com.solvinix.mainapp.subscription.SubscriptionCenterActivity
import com.talmevo.jsbridge.BridgeCore
import com.talmevo.jsbridge.WebViewWithJSBridgeActivity
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule

/** Pages' bridge calls from the program's start (a page's script calls the bridge object). */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** What a page's script does: window.android_calnovio.handler("jsBridge_calnovio", message). */
    private fun WebView.call(handler: String, busData: String) {
        (shadowOf(this).getJavascriptInterface(BridgeCore.JS_NAME) as BridgeCore)
            .handler("jsBridge_calnovio", """{"handlerName":"$handler","callbackID":"cb_$handler","busData":$busData}""", "")
        AppRun.idle()
    }

    /** The Me page after sign-in, the task prompt it may show on hearing the sign-in closed. */
    private fun me(phone: String): FragmentActivity = AppRun.openMe(backend, phone).also {
        AppRun.waitFor(15) { ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d is TaskAdTipDialog } }
            ?.findViewById<View>(R.id.btnTaskAdTipClose)?.tap()
    }

    /** The distribution page (Me -> 分销) opens a link in a new window: the bridge activity loads it; its page sets the
     *  title and title-bar mode, and says it is an app front page, so back closes it. The title bar's 关闭 closes the page
     *  its 更多 opened, then the distribution page. */
    @Test
    fun bridgeActivityPage() {
        val me = me("13800000182")
        me.findViewById<View>(R.id.clGoDistribution).tap()
        val h5 = AppRun.waitFor { me.shown<DistributionFragment>() }!!.requireView().findViewById<WebView>(R.id.mWebView)
        h5.call("openUrl", """{"open":true,"url":"${backend.url}/h5/community"}""")
        val page = AppRun.follow(me) as WebViewWithJSBridgeActivity
        val web = page.findViewById<WebView>(R.id.js_bridge_web_view)
        assertEquals("${backend.url}/h5/community", shadowOf(web).lastLoadedUrl)
        web.call("setTitle", """{"title":"社区"}""")
        web.call("titleBarMode", """{"type":"close"}""")
        web.call("goBack", """{"eventType":"appFront"}""")
        val bar = page.findViewById<WebViewTitleBar>(R.id.js_bridge_title_bar)
        assertEquals("社区", bar.titleText)
        assertFalse(bar.leftImageButton.isShown)
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)

        val words = { root: View, word: String -> ArrayList<View>().also { root.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown } }
        h5.call("bus_showBackBtn", """{"show":true}""")
        h5.call("bus_toggleNavItemRight", """{"show":true,"title":""}""")
        val distribution = me.shown<DistributionFragment>()!!.requireView()
        words(distribution, "更多").tap()
        words(AppRun.waitFor { me.shown<CommonH5Fragment>() }!!.requireView(), "关闭").tap()
        assertEquals(true, AppRun.waitFor { (me.shown<CommonH5Fragment>() == null).takeIf { it } })
        words(distribution, "关闭").tap()
        assertEquals(true, AppRun.waitFor { (me.shown<DistributionFragment>() == null).takeIf { it } })
    }

    /** The lingli page (Me -> 我的灵力) answers its bus_* calls: the ad task opens sign-in, buying VIP opens the subscription. */
    @Test
    fun lingliPageBusCalls() {
        val me = me("13800000181")
        me.findViewById<View>(R.id.containerLingli).tap()
        val web = AppRun.waitFor { me.shown<LingliBuyFragment>() }!!.requireView().findViewById<WebView>(R.id.mWebViewLingli)
        web.call("bus_taskAd", "{}")
        assertTrue(AppRun.follow(me) is SignInHomeActivity)
        web.call("bus_buyVip", "{}")
        assertTrue(AppRun.follow(me) is SubscriptionCenterActivity)
    }
}
