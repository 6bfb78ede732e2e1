/*
 * Hosts an H5 page for the lingli history inside a fragment with an X5 web view and a title bar. A
 * single click on the title bar resets the web view, sets it up again and loads the cached URL
 * with the user's token, mid and platform appended as query parameters. The busy flag makes the
 * load-finished callback do its work once per click. JS calls that carry a callback ID are
 * answered through buildResponse. openPage either launches a browser or pops the back stack.
 */
package com.solvinix.mainapp.setting.lingli

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.setOnSingleClickListener
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.setup
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.aipimg.presentation.buildResponse
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import util.log.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * H5 灵力明细页
 */
@AndroidEntryPoint
class LingliHistoryFragment : Hilt_LingliHistoryFragment() {

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Kept in a cache under the key "lingli_url", so the value outlives this fragment instance;
     * when it is null the page is loaded with an empty string.
     */
    private var mUrl by CacheBackedProperty<String?>("lingli_url")

    /**
     * Starts true and is cleared on each title-bar click, so the setup callback acts only on its
     * first call after that click.
     */
    private var busy = true

    override fun getLayoutRes(): Any {
        return R.layout.fragment_h5_lingli_history
    }

    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.mWebViewLingliHistory)
    }

    override fun updateTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
            ?.setTitle(title ?: "灵力明细")
    }

    override fun handleJson(jsonObject: JSONObject?) {
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        val callbackID = jsonObject?.optString("callbackID") ?: ""
        // Only calls that carry a callbackID get a reply; a missing handlerName or callbackID
        // falls back to an empty string.
        if (callbackID.isNotEmpty()) {
            val response = buildResponse(handlerName, callbackID)
            callbackToJs(response)
        }
        Logger.warn("不支持的协议")
    }

    override fun businessCustom(businessCustomBean: BusinessCustomBean?) {
        val name = businessCustomBean?.handlerName
    }

    /**
     * When open is true the url goes to a new browser launch; otherwise the url is ignored and the
     * activity's back stack is popped.
     */
    override fun openUrl(open: Boolean, url: String) {
        if (open) {
            val launcher = BrowserLauncher()
            launcher.setContext(requireContext())
            launcher.setUrl(url)
            launcher.launch()
        } else
            activity?.supportFragmentManager?.popBackStack()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)?.apply {
            setTitle("灵力明细")
            setup()
            // The left button goes back one step, while the right button closes the whole
            // activity.
            setOnBackClickListener { activity?.onBackPressed() }
            setRightClickListener { activity?.finish() }
        }

        requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
            ?.let {
                // The web view is reset before setupWebView, so each setup starts a fresh load.
                resetWebView()
                busy = false
                setupWebView(
                    requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory),
                    true
                ) {
                    // busy is set again before the work runs, so repeated callbacks for the same
                    // load show the title bar and call onPageLoaded only once.
                    if (busy.not()) {
                        busy = true
                        lifecycleScope.launch {
                            requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
                                .show()
                            delay(500)
                        }
                        onPageLoaded()
                    }
                }

                // For example, a cached "a/b" with token "t" and mid 5 gives
                // "a/b?token=t&mid=5&plat=android".
                val url = mUrl?.let {
                    val userInfo = AppContext.getInstance().user()
                    val bd = StringBuilder(it).also { b ->
                        b.append("?token=")
                            .append(userInfo.token)
                            .append("&mid=")
                            .append(userInfo.mid)
                            .append("&plat=android")
                    }.toString()
                    bd
                } ?: ""
                (getWebView() as X5WebView?)?.loadUrl(url)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback so the shared behavior object no longer points at this destroyed
        // view.
        MainAppInjector.getInstance().getBehavior().let {
            if (it is MainAppBehaviorImpl) {
                it.callback = null
            }
        }
    }
}
