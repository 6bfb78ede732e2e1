/*
 * Hosts a web page in a WebView and links it to native features through a JavaScript bridge.
 * onCreate reads the Args extra, wires the title bar buttons, and hands the WebView, BridgeCore
 * and this activity to WebViewConfigDelegate. BridgeCore posts messages to a main-thread handler,
 * and MessageHandler then injects the bridge script, pulls the page's queued messages into
 * BridgeCore, or runs JavaScript. Calls from the page arrive as WebViewActivityCallback methods,
 * which change the title bar, progress or back behaviour or pass work to the contact and photo
 * delegates. Results return to the page through evaluateJavascript, and the page-set pageType
 * decides what the back key does.
 */
package com.talmevo.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.solvinix.mainapp.aipimg.presentation.buildCommonResultJson
import com.talmevo.jsbridge.bean.Args
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.delegate.ContactDelegate
import com.talmevo.jsbridge.delegate.PhotoDelegate
import com.talmevo.jsbridge.delegate.WebViewConfigDelegate
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

class WebViewWithJSBridgeActivity : Activity(), WebViewActivityCallback,
    WebViewTitleBar.TitleBarListener {

    private lateinit var webView: WebView
    private lateinit var titleBar: WebViewTitleBar
    private lateinit var progressBar: ProgressBar

    private var args: Args? = null
    /**
     * The handler is bound to the main looper, so the WebView calls made from MessageHandler run
     * on the UI thread, as WebView requires; onDestroy clears its pending messages.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageHandler())
    /**
     * BridgeCore is built together with the activity, before onCreate assigns the views, and it
     * reaches the page by posting to handler.
     */
    private val bridge: BridgeCore = BridgeCore(handler, this, this)
    /**
     * The delegates are lazy and built on first use; onActivityResult and
     * onRequestPermissionsResult also create them if no bridge call did.
     */
    private val readContactDelegate: ContactDelegate by lazy { ContactDelegate(this, this) }
    private val photoDelegate: PhotoDelegate by lazy { PhotoDelegate(this, this) }
    private val webViewConfig: WebViewConfigDelegate by lazy { WebViewConfigDelegate(this) }
    /**
     * The page sets this through handleGoBack; "h5", the start value, makes back walk the WebView
     * history first.
     */
    private var pageType: String = "h5"

    inner class MessageHandler : Handler.Callback {

        /**
         * Messages are routed by what: 1000 injects the bridge script, 1001 pulls the page's queue
         * into BridgeCore, and 1003 runs the String in obj as JavaScript; other codes do nothing
         * but are still reported as handled.
         */
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1000 -> injectBridgeJs()
                1001 -> fetchQueue()
                1003 -> {
                    evaluateJs(msg.obj as String)
                }
            }
            return true
        }

    }

    override fun clearCallback(callbackID: String?) {
    }

    /**
     * native调用JS端结果通知
     */
    override fun callbackToJs(jsonResult: String?) {
        // The JavaScript string is run in the page with no result callback, and the argument must
        // be non-null.
        webView.evaluateJavascript(jsonResult!!, null)
    }

    /**
     * js调用Native方法,native端返回结果后，回调js
     */
    override fun handleJson(jsonObject: JSONObject?) {
        // Only messages with a non-empty callbackID get an answer, which is the common result JSON
        // built from that ID alone.
        jsonObject?.optString("callbackID")?.takeIf { it.isNotEmpty() }?.apply {
            callbackToJs(
                buildCommonResultJson(
                    callbackId = this
                )
            )
        }
    }

    override fun callJsFunction(funcName: String) {
        // This invokes a handler the page registered, with empty data; ResponseCallback receives
        // the page's answer.
        bridge.callHandler(funcName, "", ResponseCallback())
    }

    private fun handleBackPress(): Boolean {
        // Returning true consumes the back key. With "h5" and history present, back goes back one
        // page, and without history it finishes. An unrecognised type such as "custom" asks the
        // page via register_goBackFunctionType and returns false, so the key is not reported as
        // handled.
        return when (pageType) {
            "appRoot" -> {
                // "appRoot" leaves through the app's launcher activity instead of closing only
                // this page.
                ActivityUtils.startLauncherActivity()
                true
            }
            "appFront" -> {
                finish()
                true
            }
            "h5" -> {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
                true
            }
            else -> {
                //通知web端返回的功能类型
                callJsFunction("register_goBackFunctionType")
                false
            }
        }
    }

    override fun extraInfo(): String {
        // This is empty when Args is missing or has no extraBusInfo.
        return args?.extraBusInfo ?: ""
    }

    override fun closeActivity() = finish()

    override fun updateTitle(title: String?) {
        titleBar.updateTitle(title)
    }

    override fun handleGoBack(eventType: String) {
        // The value is kept for the next back key press, which handleBackPress reads.
        pageType = eventType
    }

    override fun setTitleBarButtons(type: String) {
        // The first argument to setShareHelpVisibility is share and the second is help; unknown
        // types leave both buttons unchanged.
        when (type) {
            "none" -> {
                titleBar.setShareHelpVisibility(View.GONE, View.GONE)
            }
            "help" -> {
                titleBar.setShareHelpVisibility(View.GONE, View.VISIBLE)
            }
            "share" -> {
                titleBar.setShareHelpVisibility(View.VISIBLE, View.GONE)
            }
        }
    }

    // 头部按钮控制
    override fun setTitleBarMode(type: String) {
        // The mode maps to back and close visibility, back first; unrecognised modes change
        // nothing.
        when (type) {
            "none" -> {
                titleBar.setBackCloseVisibility(View.GONE, View.GONE)
            }
            "close" -> {
                titleBar.setBackCloseVisibility(View.GONE, View.VISIBLE)
            }
            "back" -> {
                titleBar.setBackCloseVisibility(View.VISIBLE, View.GONE)
            }
            "both" -> {
                titleBar.setBackCloseVisibility(View.VISIBLE, View.VISIBLE)
            }
        }
    }

    override fun onPageStateChanged(isExit: Boolean) {
    }

    /**
     * visible is a View visibility constant and is applied as given.
     */
    override fun showProgress(visible: Int, progress: Int) {
        progressBar.visibility = visible
        progressBar.progress = progress
    }

    private fun injectBridgeJs() {
        Log.d("XNG_WebView_JSBridge", "XNGJsBridgeWebView.injectJs")
        // The script defines window.WebViewJavascriptBridge once per page and returns early if it
        // already exists. Page calls are queued, tagged with a cb_counter_time callback ID when a
        // callback is given, and forwarded to window.android_calnovio.handler. _fetchQueue returns
        // the queue as JSON and empties it. _handleMessageFromNative either resolves a stored
        // callback by responseID or calls the named registered handler, whose reply goes back
        // through _doSend. Finally the script runs the functions in window.WVJBCallbacks.
        webView.loadUrl("javascript:(function() { if (window.WebViewJavascriptBridge) { return; } if (!window.onerror) { window.onerror = function(msg, url, line) { console.log(\"WebViewJavascriptBridge: ERROR:\" + msg + \"@\" + url + \":\" + line); } } window.WebViewJavascriptBridge = { registerHandler: registerHandler, callHandler: callHandler, _fetchQueue: _fetchQueue, _handleMessageFromNative: _handleMessageFromNative }; var sendMessageQueue = []; var messageHandlers = {}; var responseCallbacks = {}; var uniqueId = 1; function registerHandler(handlerName, handler) { messageHandlers[handlerName] = handler; } function callHandler(handlerName, data, responseCallback) { if (arguments.length == 2 && typeof data == 'function') { responseCallback = data; data = null; } _doSend({ handlerName:handlerName, data:data }, responseCallback); } function _doSend(message, responseCallback) { if (responseCallback) { var callbackID = 'cb_'+(uniqueId++)+'_'+new Date().getTime(); responseCallbacks[callbackID] = responseCallback; message['callbackID'] = callbackID; } sendMessageQueue.push(message); console.log(\"WebViewJavascriptBridge: \u8c03\u7528Android\u7684\u672c\u5730\u65b9\u6cd5\", message); window.android_calnovio.handler(\"jsBridge_calnovio\", message.data, responseCallback) } function _fetchQueue() { var messageQueueString = JSON.stringify(sendMessageQueue); sendMessageQueue = []; console.log(\"WebViewJavascriptBridge: \", \"\u8fd4\u56de\u53c2\u6570\u5185\u5bb9\"); return messageQueueString; } function _dispatchMessageFromNative(messageJSON) { console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5\", messageJSON); var message = JSON.parse(messageJSON); var messageHandler; var responseCallback; if (message.responseID) { responseCallback = responseCallbacks[message.responseID]; if (!responseCallback) { return; }         console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5111\", messageJSON);\n responseCallback(message.responseData);         console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5222\", messageJSON);\n delete responseCallbacks[message.responseID]; } else { if (message.callbackID) { var callbackResponseId = message.callbackID; responseCallback = function(responseData) { _doSend({ handlerName:message.handlerName, responseID:callbackResponseId, responseData:responseData }); }; } var handler = messageHandlers[message.handlerName]; if (!handler) { console.log(\"WebViewJavascriptBridge: WARNING: no handler for message from iOS:\", message); } else { handler(message.data, responseCallback); } } }function _handleMessageFromNative(messageJSON) { _dispatchMessageFromNative(messageJSON); } setTimeout(_callWVJBCallbacks, 0); function _callWVJBCallbacks() { var callbacks = window.WVJBCallbacks; delete window.WVJBCallbacks; for (var i = 0; i < callbacks.length; i++) { callbacks[i](WebViewJavascriptBridge); } } })();")
    }

    private fun fetchQueue() {
        // The result arrives asynchronously as the JSON encoding of the return value, so the queue
        // string comes quoted, and BridgeCore parses it.
        webView.evaluateJavascript("javascript:WebViewJavascriptBridge._fetchQueue()") { msgStr ->
            bridge.handleQueueMessage(msgStr)
        }
    }

    private fun evaluateJs(js: String) {
        webView.evaluateJavascript(js, null)
    }

    override fun openUrl(open: Boolean, url: String) {
        // When open is true, the url goes to BrowserLauncher with this activity as context; when
        // it is false, the page just closes.
        if (open) {
            BrowserLauncher().run {
                setContext(this@WebViewWithJSBridgeActivity)
                setUrl(url)
                launch()
            }
        } else {
            finish()
        }
    }

    override fun readContact(type: String, callbackId: String) {
        readContactDelegate.requestContact(type, callbackId)
    }

    override fun downloadImage(img: String?, imgName: String?, callbackID: String) {
        photoDelegate.saveImage(img, callbackID)
    }

    override fun takePhoto(type: String?, callbackID: String, compressThreshold: Int) {
        photoDelegate.choosePhoto(type, callbackID, compressThreshold)
    }

    override fun setLoading(showLoading: Boolean, time: Long, text: String?) {
        // The loading UI comes from the injector's behavior, and when that is null nothing is
        // shown.
        MainAppInjector.getInstance().behavior?.showLoading(this, showLoading, text, time)
    }

    override fun backgroundConfig(
        show: Boolean,
        bgColor: String?,
        bgAlpha: Float,
        titleColor: String?,
        title: String?,
        isFullscreen: Boolean,
        statusBarStyle: String?,
        rightImg: String?,
        backImg: String?,
        closeImg: String?
    ) {
        titleBar.setVisibility(if (show) View.VISIBLE else View.GONE)
        titleBar.setBarColors(bgColor, titleColor)
        titleBar.setTitleColor(titleColor)
    }

    override fun businessCustom(funcCommon: BusinessCustomBean?) {

    }

    override fun hostContext(): Context {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to both delegates after the superclass handles it; the contact delegate
        // receives no resultCode.
        photoDelegate.onActivityResult(requestCode, resultCode, data)
        readContactDelegate.onActivityResult(requestCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jsbridge_activity_webview)

        webView = findViewById(R.id.js_bridge_web_view)
        titleBar = findViewById(R.id.js_bridge_title_bar)
        progressBar = findViewById(R.id.js_bridge_progress_bar)
        // Args travel as a Serializable extra under the key "args", and a missing extra gives
        // null.
        args = intent.getSerializableExtra("args") as Args?
        if (args == null) {
            Log.d("XNG_WebView_JSBridge", "jsbridge 参数传递错误")
            finish()
        }

        val title = args?.title
        if (!title.isNullOrBlank()) {
            titleBar.setDefaultTitle(title)
        }

        //标题栏左右按钮点击事件
        titleBar.setOnBackClickListener(TitleBarAction(0, this))
        titleBar.setOnCloseClickListener(TitleBarAction(1, this))
        titleBar.setOnShareClickListener(TitleBarAction(2, this))
        titleBar.setOnHelpClickListener(TitleBarAction(3, this))
        //webView相关配置
        webViewConfig.configureSettings(webView)
        webViewConfig.configureClient(webView)
        webViewConfig.attachBridge(webView, bridge)
        webViewConfig.attachTitleBar(webView, titleBar)
        webViewConfig.attachCallback(webView, this)
        //加载路由页面
        webView.loadUrl(args?.url ?: "")
    }

    override fun onDestroy() {
        // Queued bridge messages are dropped so none of them reaches the WebView after it is
        // destroyed below.
        handler.removeCallbacksAndMessages(null)
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key goes to handleBackPress, whose result decides whether the event is
        // consumed.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go only to the contact delegate.
        readContactDelegate.onRequestPermissionsResult(requestCode, grantResults)
    }
}
