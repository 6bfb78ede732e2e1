/*
 * Takes the string that evaluating the page's queue fetch returns and passes it on to the
 * fragment's bridge core.
 */
package com.calnovio.sysapp.web

import android.webkit.ValueCallback

/** jsBridge调用回调 */
internal class JsEvaluateCallback(private val fragment: WebViewWithJSBridgeFragment) : ValueCallback<String> {
    override fun onReceiveValue(data: String) {
        fragment.jsBridge.handleFetchedQueue(data)
    }
}
