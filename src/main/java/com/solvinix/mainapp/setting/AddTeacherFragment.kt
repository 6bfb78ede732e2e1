/*
 * Shows a web page inside an X5WebView. Its URL is read from a cached property, and its title bar
 * stays hidden until the first page-load callback. Messages from the page's JavaScript bridge are
 * answered with a generic response built from the request's handler name and callback id, and are
 * then logged as unsupported. Lifecycle hooks tie the page to the fragment. After the fragment has
 * been stopped once, the next resume pops it. When the view is destroyed, the shared
 * MainAppBehaviorImpl callback is cleared.
 */
package com.solvinix.mainapp.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import app.logging.Logger
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.aipimg.presentation.buildJsResponse
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import cn.gravity.android.popFragment
import cn.gravity.android.ifNotNullWithData

// 添加老师fragment
@AndroidEntryPoint
class AddTeacherFragment : Hilt_AddTeacherFragment() {
    /**
     * Backed by CacheBackedProperty under the key "add_teacher_url"; while it is null, no page is
     * loaded.
     */
    private var mUrl: String? by CacheBackedProperty("add_teacher_url")

    private var wasStopped = false

    override fun getLayoutId() = R.layout.fragment_h5_add_teacher

    /**
     * Starts as true but is set to false before setupWebView, so the reveal logic runs for the
     * first load callback only.
     */
    private var pageLoaded = true

    @Suppress("unused")
    private val viewModel: MainViewModel by viewModels()

    override fun handleJson(params: JSONObject?) {
        // A missing params object or a missing callbackID gives an empty id, and then no reply is
        // sent to JavaScript.
        val requestID = params?.optString("callbackID") ?: ""
        val method = params?.optString("handlerName") ?: ""
        if (requestID.isNotEmpty()) {
            callbackToJs(
                buildJsResponse(
                    method,
                    requestID
                )
            )
        }
        // Logged for every message, including those that were just answered.
        Logger.error("不支持的协议")
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher).apply {
            setTitle("添加老师")
            // Hidden at first; it becomes visible only in the first page-load callback below.
            gone()
            // The same listener class handles both buttons; the first argument is 0 for back and 1
            // for close.
            setOnBackClickListener(AddTeacherBackClickListener(0, this@AddTeacherFragment))
            setOnCloseClickListener(AddTeacherBackClickListener(1, this@AddTeacherFragment))
        }
        view.findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher).ifNotNullWithData {
            resetWebView()
            // Must be cleared before setupWebView so the first callback reveals the bar and later
            // ones do nothing.
            pageLoaded = false
            setupWebView(view.findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher), true) {
                if (!pageLoaded) {
                    pageLoaded = true
                    view.findViewById<WebViewTitleBar?>(R.id.webTitleBarAddTeacher)?.visible()
                    onPageLoaded()
                }
            }
            mUrl?.let {
                // Loads only if the web view is present in the current layout; a null lookup skips
                // the load silently.
                view.findViewById<X5WebView?>(R.id.mWebViewAddTeacher)?.loadUrl(it)
            }
        }

    }

    override fun openUrl(open: Boolean, url: String) {
        // When open is false the URL is ignored and nothing is launched.
        if (open) {
            BrowserLauncher().apply {
                setContext(requireContext())
                setUrl(url)
            }.launch()
        }
    }

    override fun getWebView(): WebView? {
        // Returns null once the fragment's view is gone.
        return view?.findViewById<X5WebView>(R.id.mWebViewAddTeacher)
    }

    override fun updateTitle(title: String?) {
        // Falls back to "Nuvio" when the page reports no title.
        view?.findViewById<WebViewTitleBar?>(R.id.webTitleBarAddTeacher)?.setTitle(title ?: "Nuvio")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only MainAppBehaviorImpl holds the page callback. Clearing it here stops the shared
        // behavior from pointing at this page after its view is gone.
        MainAppInjector.getInstance().behavior.let {
            if (it is MainAppBehaviorImpl) {
                it.callback = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // wasStopped is never cleared, so popFragment() runs on every resume after the first stop, never on
        // the first resume.
        if (wasStopped) {
            popFragment()
        }
    }

    override fun onStop() {
        wasStopped = true
        super.onStop()
    }

}
