package com.solvinix.mainapp.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * A plain H5 page inside the app's screens (MainNavigator.openCommonH5): a title bar and the
 * bridge's WebView loading the url handed under "common_h5_url". The page's title replaces the
 * bar's; back goes back in the page first, then closes this page.
 */
class CommonH5Fragment : WebViewWithJSBridgeFragment() {

    override fun getLayoutId() = R.layout.fragment_common_h5

    override fun getWebView(): WebView? = view?.findViewById<X5WebView>(R.id.webViewCommonH5)

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val titleBar = view.findViewById<WebViewTitleBar>(R.id.webTitleBarCommonH5)
        setupWebView(titleBar, true, null)
        getWebView()?.loadUrl(arguments?.getString("common_h5_url").orEmpty())
    }

    override fun updateTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarCommonH5)?.updateTitle(title)
    }

    /** A link the page asks to open in a new window goes to the browser screen. */
    override fun openUrl(open: Boolean, url: String) {
        if (open) {
            BrowserLauncher().apply {
                setContext(requireContext())
                setUrl(url)
            }.launch()
        } else {
            getWebView()?.loadUrl(url)
        }
    }

    override fun onBackClick() {
        if (!handleBackPress()) end()
    }
}
