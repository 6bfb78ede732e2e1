/*
 * Checks BrowserActivity three ways: from the settings screen's agreement row, through its ARouter
 * route with a relative url_key, and through a JavaScript bridge call that sets the title.
 * openByRoute builds the activity from the intent the navigation started.
 */
package com.calnovio.sysapp.web

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.R
import com.app.base.router.RouteTables
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.setting.SettingsFragment
import com.talmevo.jsbridge.BridgeCore
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    @get:Rule
    val backend = BackendRule()

    /** Opens the browser the way the app does: the ARouter route with a relative url_key. */
    private fun openByRoute(): BrowserActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Route tables are registered before ARouter.init and the navigation that needs the
        // browser path.
        RouteTables.register()
        ARouter.init(app)
        ARouter.getInstance().build("/app_browser/browser").withString("url_key", "lingli_rule").navigation(app)
        // Navigating from the application only records the intent; buildActivity then creates the
        // browser from it.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
    }

    /** From the program's start: Me -> settings -> 用户协议 opens the agreement in the browser. */
    @Test
    fun settingsRowOpensItsPage() {
        val me = AppRun.openMe(backend, null)
        me.findViewById<View>(com.solvinix.mainapp.main.R.id.clSetting).tap()
        // Waits until the settings fragment is resumed with a view, then looks for the agreement
        // row in that view.
        val settings = AppRun.waitFor { (me as FragmentActivity).shown<SettingsFragment>() }!!.requireView()
        settings.findViewById<View>(com.solvinix.mainapp.main.R.id.userAgreement).tap()
        val browser = AppRun.follow(me) as BrowserActivity
        val webView = AppRun.waitFor { browser.findViewById<WebView>(R.id.app_base_web_view) }!!
        // waitFor retries until the WebView reports a loaded address, which must be the
        // agreement's absolute page.
        assertEquals("https://docs.example/docx/user-agreement", AppRun.waitFor { shadowOf(webView).lastLoadedUrl })
    }

    @Test
    fun pageCallThroughTheBridgeSetsTheTitle() {
        val activity = openByRoute()
        val webView = activity.findViewById<WebView>(R.id.app_base_web_view)
        // Takes the object registered on the WebView under BridgeCore.JS_NAME and calls its
        // handler as page script would.
        val bridge = shadowOf(webView).getJavascriptInterface(BridgeCore.JS_NAME) as BridgeCore
        // The JSON names the setTitle handler, a callback id, and the title inside busData.
        bridge.handler("jsBridge_calnovio", """{"handlerName":"setTitle","callbackID":"cb_1","busData":{"title":"灵力规则"}}""", "")
        // Runs the main looper's queued work before the title bar is read.
        shadowOf(Looper.getMainLooper()).idle()
        val titleBar = activity.findViewById<WebViewTitleBar>(R.id.app_base_web_title_bar)
        assertEquals("灵力规则", titleBar.titleText)
    }

    @Test
    fun relativeUrlIsLoadedFromTheWebBase() {
        val webView = openByRoute().findViewById<WebView>(R.id.app_base_web_view)
        // The relative url_key is appended to the backend's web base, which ends in /h5/.
        assertEquals(backend.url + "/h5/lingli_rule", shadowOf(webView).lastLoadedUrl)
    }
}
