/*
 * Response callback for native-to-page calls whose result is not used; it only writes a debug line
 * for each result.
 */
package com.calnovio.sysapp.web

import com.talmevo.jsbridge.JsCallback

import log.core.Logger

/** 无参js调用回调 */
internal class NoArgJsCallback : JsCallback {
    override fun onResult(data: String?) {
        Logger.tag("XNG_WebView_JSBridge").debug("调用js无参方法")
    }
}
