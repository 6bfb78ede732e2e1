package com.talmevo.jsbridge

import android.os.Handler
import android.util.Log
import android.webkit.JavascriptInterface
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONArray
import org.json.JSONObject

/**
 * The native side of the page's WebViewJavascriptBridge. The page calls
 * `window.android_calnovio.handler("jsBridge_calnovio", '{"handlerName":..,"callbackID":..,"busData":{..}}', ..)`
 * (the object is added under [JS_NAME]); each call is handed on the main thread to the host's
 * [WebViewActivityCallback] method named after it, "bus_*" calls to its businessCustom.
 * Native calls of JS handlers go through the host's [handler]: message 1003 evaluates a script,
 * 1001 fetches the page's queue (the answers), 1000 injects the bridge script once a page loaded.
 */
class BridgeCore(
    private val handler: Handler,
    private val callback: WebViewActivityCallback,
    private val titleBarListener: WebViewTitleBar.TitleBarListener
) {

    private val responseCallbacks = HashMap<String, JsCallback>()
    private var uniqueId = 0

    /** Called by the page (on a WebView thread). */
    @JavascriptInterface
    fun handler(name: String?, data: String?, responseCallback: String?) {
        Log.d(TAG, "handler $name: $data")
        val message = try {
            JSONObject(data ?: return)
        } catch (e: Exception) {
            Log.w(TAG, "not a bridge message: $data")
            return
        }
        handler.post { dispatch(message) }
    }

    /** A page finished loading: its bridge script goes in. */
    fun onPageFinished() {
        handler.sendEmptyMessage(MSG_INJECT)
    }

    /** Calls the page's JS handler [handlerName]; its answer reaches [jsCallback]. */
    fun callHandler(handlerName: String, data: String?, jsCallback: JsCallback?) {
        val message = JSONObject().put("handlerName", handlerName).put("data", data ?: "")
        if (jsCallback != null) {
            val callbackID = "native_cb_${++uniqueId}_${System.currentTimeMillis()}"
            responseCallbacks[callbackID] = jsCallback
            message.put("callbackID", callbackID)
        }
        val js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(${JSONObject.quote(message.toString())})"
        handler.obtainMessage(MSG_INVOKE_JS, js).sendToTarget()
        handler.sendEmptyMessage(MSG_FETCH_QUEUE)
    }

    /**
     * The page's queue (what evaluating `_fetchQueue()` gave, a JSON array as a JS string):
     * answers go to the waiting [JsCallback]s, calls are dispatched.
     */
    fun handleQueueMessage(queue: String?) {
        if (queue.isNullOrEmpty() || queue == "null") return
        val array = try {
            // evaluateJavascript hands the string back JSON-quoted.
            val text = if (queue.startsWith("\"")) JSONArray("[$queue]").getString(0) else queue
            JSONArray(text)
        } catch (e: Exception) {
            Log.w(TAG, "bad queue: $queue")
            return
        }
        for (i in 0 until array.length()) {
            val message = array.optJSONObject(i) ?: continue
            val responseID = message.optString("responseID")
            if (responseID.isNotEmpty()) {
                responseCallbacks.remove(responseID)?.onResult(message.opt("responseData")?.toString())
            } else {
                dispatch(message)
            }
        }
    }

    fun handleFetchedQueue(queue: String?) = handleQueueMessage(queue)

    private fun dispatch(message: JSONObject) {
        val handlerName = message.optString("handlerName")
        val callbackID = message.optString("callbackID")
        val data = message.optJSONObject("busData") ?: message.optJSONObject("data") ?: JSONObject()
        when {
            handlerName.startsWith("bus_") ->
                callback.businessCustom(BusinessCustomBean(handlerName, callbackID, data))
            handlerName == "setTitle" -> callback.updateTitle(data.optString("title"))
            handlerName == "goBack" -> callback.handleGoBack(data.optString("eventType", "h5"))
            handlerName == "back" -> titleBarListener.onBackClick()
            handlerName == "close" -> callback.closeActivity()
            handlerName == "titleBarMode" -> callback.setTitleBarMode(data.optString("type"))
            handlerName == "titleBarButtons" -> callback.setTitleBarButtons(data.optString("type"))
            handlerName == "showLoading" ->
                callback.setLoading(data.optBoolean("show", true), data.optLong("time"), data.optString("text"))
            handlerName == "openUrl" -> callback.openUrl(data.optBoolean("open", true), data.optString("url"))
            handlerName == "readContact" -> callback.readContact(data.optString("type"), callbackID)
            handlerName == "saveImage" ->
                callback.downloadImage(data.optString("img"), data.optString("imgName"), callbackID)
            handlerName == "chooseImage" ->
                callback.takePhoto(data.optString("type"), callbackID, data.optInt("compressThreshold", 1024))
            handlerName == "bounces" -> callback.bouncesWebView(data.optBoolean("enable"))
            handlerName == "backgroundConfig" -> callback.backgroundConfig(
                data.optBoolean("show", true), data.optString("bgColor"), data.optDouble("bgAlpha", 1.0).toFloat(),
                data.optString("titleColor"), data.optString("title"), data.optBoolean("isFullscreen"),
                data.optString("statusBarStyle"), data.optString("rightImg"), data.optString("backImg"),
                data.optString("closeImg")
            )
            else -> callback.handleJson(message)
        }
    }

    companion object {
        const val JS_NAME = "android_calnovio"
        private const val TAG = "XNG_WebView_JSBridge"
        private const val MSG_INJECT = 1000
        private const val MSG_FETCH_QUEUE = 1001
        private const val MSG_INVOKE_JS = 1003
    }
}
