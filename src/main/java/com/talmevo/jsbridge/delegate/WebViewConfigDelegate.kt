/*
 * Configures a WebView for bridge pages and keeps what its clients need. The bridge, title bar,
 * callback and file chooser live in fields that the page client and chrome client read at each
 * event. configureClient installs both clients, and the attach methods fill the fields, with
 * attachBridge also registering the bridge object with the page. The bridge script is requested
 * both when a page finishes and when progress reaches 100, so one load can request it more than
 * once.
 */
package com.talmevo.jsbridge.delegate

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talmevo.jsbridge.BridgeCore
import com.talmevo.jsbridge.WebViewActivityCallback
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * Sets up a bridge page's WebView: settings, the bridge object, and a client that injects the
 * bridge script when a page has loaded and reports title and progress to the host.
 */
class WebViewConfigDelegate(private val host: WebViewActivityCallback) {

    private var bridge: BridgeCore? = null
    private var titleBar: WebViewTitleBar? = null
    private var replaceTitle = true
    /**
     * Until attachCallback runs, title, progress and page-state events go to the host given at
     * construction.
     */
    private var callback: WebViewActivityCallback = host
    /**
     * While this is null, the page's file inputs are turned down.
     */
    private var fileChooser: ((ValueCallback<Array<Uri>>) -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun applyDefaultSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Same as applyDefaultSettings.
     */
    fun configureSettings(webView: WebView) = applyDefaultSettings(webView)

    fun applyExtraSettings(webView: WebView) {
        webView.settings.apply {
            allowFileAccess = true
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    /** The page client: the bridge script goes in once a page finished loading. */
    fun configureClient(webView: WebView) {
        // Replaces any page client set earlier on this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                callback.onPageStateChanged(false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Before attachBridge this does nothing, so no bridge script is requested.
                bridge?.onPageFinished()
            }
        }
        webView.webChromeClient = ChromeClient()
    }

    @SuppressLint("JavascriptInterface")
    fun attachBridge(webView: WebView, bridge: BridgeCore) {
        this.bridge = bridge
        // The page reaches the bridge under this name on window, and a page that is already loaded
        // gets it only from its next load.
        webView.addJavascriptInterface(bridge, BridgeCore.JS_NAME)
    }

    fun attachTitleBar(webView: WebView, titleBar: WebViewTitleBar) {
        this.titleBar = titleBar
        // A host that is not a TitleBarListener leaves the bar's buttons with no listener, so
        // their clicks do nothing.
        titleBar.setTitleBarListener(host as? WebViewTitleBar.TitleBarListener)
        // Each attach call installs a fresh chrome client, but every one reads the same fields, so
        // the order of attach calls does not change what it does.
        webView.webChromeClient = ChromeClient()
    }

    fun attachCallback(webView: WebView, callback: WebViewActivityCallback) {
        this.callback = callback
        webView.webChromeClient = ChromeClient()
    }

    /** Title (when [replaceTitle]), progress and the page's file inputs (to [onFileChooser]). */
    fun attachChromeClient(
        webView: WebView,
        titleBar: WebViewTitleBar?,
        replaceTitle: Boolean,
        onFileChooser: (ValueCallback<Array<Uri>>) -> Unit
    ) {
        this.titleBar = titleBar
        this.replaceTitle = replaceTitle
        this.fileChooser = onFileChooser
        webView.webChromeClient = ChromeClient()
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (replaceTitle) {
                titleBar?.updateTitle(title)
                callback.updateTitle(title)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 40 shows the progress bar at 40, and 100 hides it and requests the bridge
            // script.
            callback.showProgress(if (newProgress < 100) View.VISIBLE else View.GONE, newProgress)
            if (newProgress >= 100) bridge?.onPageFinished()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning false lets the WebView cancel the file input itself.
            val chooser = fileChooser ?: return false
            chooser(filePathCallback ?: return false)
            // Returning true means the chooser now owns filePathCallback and must call its
            // onReceiveValue, with null when the user cancels.
            return true
        }
    }
}
