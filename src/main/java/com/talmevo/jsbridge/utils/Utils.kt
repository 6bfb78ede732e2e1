package com.talmevo.jsbridge.utils

import org.json.JSONObject

object Utils {

    /** The script that hands [json] (an H5Result) to the page's bridge. */
    @JvmStatic
    fun buildInvokeJSCodeStr(json: String?): String =
        "javascript:WebViewJavascriptBridge._handleMessageFromNative(${JSONObject.quote(json ?: "")})"
}
