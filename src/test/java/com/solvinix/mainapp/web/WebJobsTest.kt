package com.solvinix.mainapp.web

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.SignInHomeActivity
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
import standin.backend.BackendRule

/** Issue 18, R2 and R3: pages' bridge calls from the program's start (a page's script calls the bridge object). */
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

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    /** R2: an H5 page (Agent type 11) opens a link in a new window: the bridge activity loads it; its page sets the
     *  title and title-bar mode, and says it is an app front page, so back closes it. */
    @Test
    fun r2BridgeActivity() {
        AppRun.launch()
        val agent = AppRun.open("/app_main/agent", bundleOf("ai_agent_data" to AgentData(11, "${backend.url}/h5/community")))
        val h5 = AppRun.waitFor { agent.findViewById<View>(android.R.id.content).webView() }!!
        assertEquals("${backend.url}/h5/community", shadowOf(h5).lastLoadedUrl)
        h5.call("openUrl", """{"open":true,"url":"${backend.url}/h5/retail"}""")
        val page = AppRun.follow(agent) as WebViewWithJSBridgeActivity
        val web = page.findViewById<WebView>(R.id.js_bridge_web_view)
        assertEquals("${backend.url}/h5/retail", shadowOf(web).lastLoadedUrl)
        web.call("setTitle", """{"title":"分销"}""")
        web.call("titleBarMode", """{"type":"close"}""")
        web.call("goBack", """{"eventType":"appFront"}""")
        val bar = page.findViewById<WebViewTitleBar>(R.id.js_bridge_title_bar)
        assertEquals("分销", bar.titleText)
        assertFalse(bar.leftImageButton.isShown)
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
    }

    /** R3: the lingli page (Agent type 7, as openBuyLingli opens it) answers its bus_* calls: the ad task opens sign-in, buying VIP opens the subscription. */
    @Test
    fun r3LingliPageBusCalls() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000181")
        val agent = AppRun.open("/app_main/agent", bundleOf("ai_agent_data" to AgentData(7, lingliData = AgentLingliData(url = "${backend.server.url}/h5/lingli_buy"))))
        val web = AppRun.waitFor { agent.findViewById<View>(android.R.id.content).webView() }!!
        web.call("bus_taskAd", "{}")
        assertTrue(AppRun.follow(agent) is SignInHomeActivity)
        web.call("bus_buyVip", "{}")
        assertTrue(AppRun.follow(agent) is SubscriptionCenterActivity)
    }
}
