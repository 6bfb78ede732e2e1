package com.calnovio.sysapp.web

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.app.base.R
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

/**
 * The plain web page of [BrowserActivity]: a title bar (unless show_header is false) and the
 * bridge's WebView loading url_key (with the browser cache only when cache_enable). The app's
 * other H5 pages are this page too (see aipimg Preconditions.createPImgFragment and its siblings).
 */
open class BaseWebFragment : WebViewWithJSBridgeFragment() {

    private var webView: WebView? = null
    private var titleBar: WebViewTitleBar? = null

    override fun getLayoutId(): Any? = R.layout.app_base_web_fragment

    override fun getWebView(): WebView? = webView

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val args = arguments ?: Bundle()
        webView = view.findViewById(R.id.app_base_web_view)
        val titleBar = view.findViewById<WebViewTitleBar>(R.id.app_base_web_title_bar)
        this.titleBar = titleBar
        titleBar.visibility = if (args.getBoolean("show_header", true)) View.VISIBLE else View.GONE
        setupWebView(titleBar, true, null)
        webView?.settings?.cacheMode =
            if (args.getBoolean("cache_enable", false)) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        webView?.loadUrl(args.getString("url_key").orEmpty())
    }

    /** The page's own title (the bridge's setTitle) goes into the title bar. */
    override fun updateTitle(title: String?) {
        titleBar?.updateTitle(title)
    }

    /** Back from the title bar: the page goes back, or this page closes (the screen, when nothing is stacked). */
    override fun onBackClick() {
        if (!handleBackPress()) end()
    }

    /** The page's business info (the bridge's extraInfo): arguments_key's values as one JSON object. */
    override fun extraInfo(): String {
        val extra = arguments?.getBundle("arguments_key") ?: return ""
        val json = JSONObject()
        extra.keySet().forEach { key -> json.put(key, JSONObject.wrap(extra.get(key))) }
        return json.toString()
    }

    override fun onDestroyView() {
        // The base destroys the WebView that getWebView() still returns here.
        super.onDestroyView()
        webView = null
    }
}
