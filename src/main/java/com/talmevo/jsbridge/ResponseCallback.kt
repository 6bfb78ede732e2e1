package com.talmevo.jsbridge

import android.util.Log

/** A [JsCallback] for calls whose answer nobody needs: it only logs it. */
class ResponseCallback : JsCallback {
    override fun onResult(data: String?) {
        Log.d("XNG_WebView_JSBridge", "js result: $data")
    }
}
