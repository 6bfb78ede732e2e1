package com.talmevo.jsbridge

/** The answer of a JS handler that native code called through [BridgeCore.callHandler]. */
interface JsCallback {
    fun onResult(data: String?)
}
