/*
 * Hosts a WebView that is wired to a JS bridge. setupWebView applies the config delegate's
 * settings, attaches the bridge and the chrome client, and sends non-network links to other apps.
 * The bridge core gets the main-thread handler, and the messages that arrive there drive the page
 * side: a load-finished message injects the bridge script, a fetch message pulls the page's queued
 * calls back through JsEvaluateCallback, and an invoke message runs a script. Page requests arrive
 * through the WebViewActivityCallback overrides, which route to the photo and contact delegates,
 * the title bar and back navigation. onDestroyView clears pending messages before it destroys the
 * WebView.
 */
package com.calnovio.sysapp.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.gravity.android.AndroidUiUtils

import com.android.base.app.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.talmevo.jsbridge.BridgeCore
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebViewActivityCallback
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.delegate.ContactDelegate
import com.talmevo.jsbridge.delegate.PhotoDelegate
import com.talmevo.jsbridge.delegate.WebViewConfigDelegate
import com.talmevo.jsbridge.utils.WebViewTitleBar

import log.core.Logger

import org.json.JSONObject

import java.io.File

/** WebView与js桥meth映射类 */
open class WebViewWithJSBridgeFragment : BaseFragment(), WebViewActivityCallback, WebViewTitleBar.TitleBarListener {
    companion object {
        /**
         * These are the what codes MessageHandler switches on; a message with any other code
         * matches no branch but is still reported as handled.
         */
        private const val WEB_VIEW_LOAD_FINISHED = 1000
        private const val INVOKE_JS_WEB_VIEW_METHOD = 1001
        private const val INVOKE_JS = 1003
    }

    /**
     * Subclasses supply the WebView. With the default null, setupWebView returns early and every
     * WebView call in this class does nothing.
     */
    protected open fun getWebView(): WebView? = null
    private var titleBar: WebViewTitleBar? = null
    /**
     * Held from the chrome client's file-chooser request until the photo result arrives, then
     * cleared so each request is answered once.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Built on the main looper before jsBridge, because the bridge is constructed with it, so
     * MessageHandler always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageHandler())
    /**
     * Internal so that JsEvaluateCallback can feed the fetched queue back into it.
     */
    internal val jsBridge = BridgeCore(handler, this, this)
    /**
     * Created on first use. If the fragment has no activity at that moment, the lazy keeps null
     * for good, so later contact calls do nothing.
     */
    private val contactDelegateLazy = lazy {
        activity?.let { ContactDelegate(it, this) }
    }
    private val photoDelegateLazy = lazy {
        activity?.let { PhotoDelegate(it, this) }
    }
    private val webViewConfigLazy = lazy { WebViewConfigDelegate(this) }

    /**
     * The last back-navigation type received through handleGoBack; it is "h5" until then.
     */
    private var currentEventType: String = "h5"

    private val contactDelegate: ContactDelegate? get() = contactDelegateLazy.value
    private val photoDelegate: PhotoDelegate? get() = photoDelegateLazy.value
    val webViewConfig: WebViewConfigDelegate get() = webViewConfigLazy.value

    override fun onDestroyView() {
        // Pending bridge messages are dropped first, so none of them runs against the destroyed
        // WebView.
        handler.removeCallbacksAndMessages(null)
        getWebView()?.destroy()
        super.onDestroyView()
    }

    fun setupWebView(titleBar: WebViewTitleBar, replaceTitle: Boolean, callback: (() -> Unit)?) {
        this.titleBar = titleBar
        // The title bar is stored even when there is no WebView, so backgroundConfig can still
        // style it.
        val webView = getWebView() ?: return
        // The app's behaviour (loading dialog) for the bridge, pointed at this page.
        val injector = MainAppInjector.getInstance()
        val behavior = injector.behavior as? MainAppBehaviorImpl ?: MainAppBehaviorImpl().also { injector.behavior = it }
        // The shared behaviour now reports to this fragment; whichever fragment called
        // setupWebView last owns it.
        behavior.callback = this

        webView.run {
            bindTitleBar(titleBar)
            // Settings go on in this order: default, then extra, then the bridge. The chrome
            // client comes last, and its file-chooser hook stores the page's callback and opens
            // the photo picker.
            webViewConfig.applyDefaultSettings(this)
            webViewConfig.applyExtraSettings(this)
            webViewConfig.attachBridge(this, jsBridge)
            webViewConfig.attachChromeClient(this, titleBar, replaceTitle) { valueCallback ->
                fileChooserCallback = valueCallback
                openFileChooser()
            }

            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This runs on every finished page load, not only the first, so callback can
                    // run several times.
                    callback?.invoke()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.url?.let { uri ->
                        if (!URLUtil.isNetworkUrl(uri.toString())) {
                            try {
                                startActivity(Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = uri
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                                return true
                            } catch (e: Exception) {
                                // When no activity can take the link, the exception is logged and
                                // the default WebView handling below decides.
                                Logger.error("error: $e")
                            }
                        }

                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            })
        }
    }

    /** The title bar's back button reaches [onBackClick]. */
    private fun bindTitleBar(titleBar: WebViewTitleBar) = titleBar.setTitleBarListener(this)

    /** Stops the page's current load and forgets its history, before the H5 pages set up and load again. */
    fun resetWebView() {
        getWebView()?.run {
            stopLoading()
            clearHistory()
        }
    }

    /** The H5 pages call this once their first page has finished: a loading dialog the page asked for goes. */
    fun onPageLoaded() = setLoading(false, 0, null)

    private fun openFileChooser() {
        // The arguments go in takePhoto's order: type, callback id, compress threshold. The picked
        // file becomes a one-element Uri array, or null when there is no file, which the WebView
        // treats as a cancelled pick.
        photoDelegate?.choosePhoto("0", "", 1024, this) { file: File? ->
            val resultUri = file?.let { Uri.fromFile(it) }
            fileChooserCallback?.onReceiveValue(resultUri?.let { arrayOf(it) })
            fileChooserCallback = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to both delegates, and each one gets the request code to
        // recognise its own.
        photoDelegate?.onPhotoResult(requestCode, resultCode, data)
        contactDelegate?.onContactResult(requestCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        contactDelegate?.onPermissionResult(requestCode, grantResults)
    }

    override fun hostContext(): Context {
        // This throws IllegalStateException when the fragment is not attached to an activity.
        return requireActivity()
    }

    override fun onAction(type: String?) {}

    override fun updateTitle(title: String?) {}

    override fun callJsFunction(funcName: String) {
        // The call sends empty data, and its callback only logs, so whatever the page returns is
        // dropped.
        jsBridge.callHandler(funcName, "", NoArgJsCallback())
    }

    override fun callbackToJs(jsonResult: String?) {
        // The script runs straight away instead of being posted to the handler as an INVOKE_JS
        // message does, so the caller must already be on the main thread.
        invokeJs(jsonResult)
    }

    override fun clearCallback(callbackID: String?) {}

    override fun businessCustom(funcCommon: BusinessCustomBean?) {}

    override fun openUrl(open: Boolean, url: String) {}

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
        // Only visibility and the bar and title colours are applied; the alpha, title, fullscreen,
        // status bar and image arguments are ignored. For example, show=false sets GONE, so the
        // bar also gives up its layout space.
        AndroidUiUtils.ifNotNull(titleBar) { bar: WebViewTitleBar ->
            bar.visibility = if (show) View.VISIBLE else View.GONE
            bar.setBarColor(bgColor)
            bar.setTitleColor(titleColor)
        }
    }

    override fun bouncesWebView(enable: Boolean) {
        Logger.info("bouncesWebView: $enable")
    }

    override fun onBackClick() { handleBackPress() }

    /** The title bar's 关闭 closes the page, whatever its web history. */
    override fun onCloseClick() { end() }

    override fun setLoading(showLoading: Boolean, time: Long, text: String?) {
        // The loading dialog goes through the shared behaviour set up in setupWebView; if no
        // behaviour has been set yet, nothing is shown.
        MainAppInjector.getInstance().behavior?.showLoading(activity, showLoading, text, time)
    }

    override fun handleGoBack(eventType: String) {

        currentEventType = eventType
        // "appFront" takes the app's back path. "appRoot" starts the launcher activity. "h5" steps
        // back one page in web history and falls back to the app's back path when there is none.
        // Any other type asks the page through register_goBackFunctionType.
        when (eventType) {
            "appFront" -> {
                handleBackPress()
            }
            "appRoot" -> {
                ActivityUtils.startLauncherActivity()
            }
            "h5" -> {
                if (getWebView()?.canGoBack() == true) {
                    getWebView()?.goBack()
                } else {
                    handleBackPress()
                }
            }
            else -> {
                jsBridge.callHandler("register_goBackFunctionType", "", NoArgJsCallback())
            }
        }
    }

    override fun showProgress(visible: Int, progress: Int) {}

    override fun handleJson(jsonObject: JSONObject?) {}

    /** True when the subclass took the back press itself. */
    open fun interceptBackPress(): Boolean = false

    override fun handleBackPress(): Boolean {
        // The order is subclass interception, then web history, then the base fragment. For
        // example, with two pages in history, a press goes back one page and returns true without
        // closing the screen.
        if (interceptBackPress()) return true
        if (getWebView()?.canGoBack() == true) {
            getWebView()?.goBack()
        } else {
            return super.handleBackPress()
        }
        return true
    }

    override fun extraInfo(): String {
        // An empty string, so no extra info is given to the bridge.
        return ""
    }

    override fun onEvent(type: String?) {}

    override fun takePhoto(type: String?, callbackID: String, compressThreshold: Int) {
        photoDelegate?.choosePhoto(type, callbackID, compressThreshold)
    }

    override fun downloadImage(img: String?, imgName: String?, callbackID: String) {
        // imgName is not passed on; only the image and the callback id reach the delegate.
        photoDelegate?.saveImage(img, callbackID)
    }

    override fun readContact(type: String, callbackId: String) {
        // This does nothing if the fragment had no activity when the contact delegate was first
        // needed.
        contactDelegate?.requestContact(type, callbackId)
    }

    inner class MessageHandler : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                WEB_VIEW_LOAD_FINISHED -> {
                    // Injects the page-side bridge unless window.WebViewJavascriptBridge already
                    // exists. The script queues outgoing messages and forwards each one through
                    // the page's native handler object. _fetchQueue returns the queue as JSON and
                    // then empties it. Native messages go to a pending response callback by
                    // responseID, or to a registered handler by name.
                    Logger.tag("XNG_WebView_JSBridge").debug("XNGJsBridgeWebView.injectJs")
                    getWebView()?.loadUrl(
                        "javascript:(function() { if (window.WebViewJavascriptBridge) { return; } if (!window.onerror) { window.onerror = function(msg, url, line) { console.log(\"WebViewJavascriptBridge: ERROR:\" + msg + \"@\" + url + \":\" + line); } } window.WebViewJavascriptBridge = { registerHandler: registerHandler, callHandler: callHandler, _fetchQueue: _fetchQueue, _handleMessageFromNative: _handleMessageFromNative }; var sendMessageQueue = []; var messageHandlers = {}; var responseCallbacks = {}; var uniqueId = 1; function registerHandler(handlerName, handler) { messageHandlers[handlerName] = handler; } function callHandler(handlerName, data, responseCallback) { if (arguments.length == 2 && typeof data == 'function') { responseCallback = data; data = null; } _doSend({ handlerName:handlerName, data:data }, responseCallback); } function _doSend(message, responseCallback) { if (responseCallback) { var callbackID = 'cb_'+(uniqueId++)+'_'+new Date().getTime(); responseCallbacks[callbackID] = responseCallback; message['callbackID'] = callbackID; } sendMessageQueue.push(message); console.log(\"WebViewJavascriptBridge: 调用Android的本地方法\", message); window.android_calnovio.handler(\"jsBridge_calnovio\", message.data, responseCallback) } function _fetchQueue() { var messageQueueString = JSON.stringify(sendMessageQueue); sendMessageQueue = []; console.log(\"WebViewJavascriptBridge: \", \"返回参数内容\"); return messageQueueString; } function _dispatchMessageFromNative(messageJSON) { console.log(\"WebViewJavascriptBridge: 本地调用js方法\", messageJSON); var message = JSON.parse(messageJSON); var messageHandler; var responseCallback; if (message.responseID) { responseCallback = responseCallbacks[message.responseID]; if (!responseCallback) { return; }         console.log(\"WebViewJavascriptBridge: 本地调用js方法111\", messageJSON);\n responseCallback(message.responseData);         console.log(\"WebViewJavascriptBridge: 本地调用js方法222\", messageJSON);\n delete responseCallbacks[message.responseID]; } else { if (message.callbackID) { var callbackResponseId = message.callbackID; responseCallback = function(responseData) { _doSend({ handlerName:message.handlerName, responseID:callbackResponseId, responseData:responseData }); }; } var handler = messageHandlers[message.handlerName]; if (!handler) { console.log(\"WebViewJavascriptBridge: WARNING: no handler for message from iOS:\", message); } else { handler(message.data, responseCallback); } } }" +
                                "function _handleMessageFromNative(messageJSON) { _dispatchMessageFromNative(messageJSON); } " +
                                "setTimeout(_callWVJBCallbacks, 0); function _callWVJBCallbacks() { var callbacks = window.WVJBCallbacks; delete window.WVJBCallbacks; for (var i = 0; i < callbacks.length; i++) { callbacks[i](WebViewJavascriptBridge); } } " +
                                "})();"
                    )

                }

                INVOKE_JS_WEB_VIEW_METHOD -> {
                    // evaluateJavascript gives back its result as a JSON value, so the queue's
                    // JSON text arrives as a quoted string, which JsEvaluateCallback hands to
                    // jsBridge.
                    getWebView()?.evaluateJavascript("javascript:WebViewJavascriptBridge._fetchQueue()", JsEvaluateCallback(this@WebViewWithJSBridgeFragment))

                }

                INVOKE_JS -> {
                    // msg.obj must be a String; anything else makes the cast throw
                    // ClassCastException.
                    invokeJs(msg.obj as String)
                }
            }
            // Returning true marks every message as handled, including unknown codes, so the
            // Handler's own handleMessage never sees them.
            return true
        }
    }

    private fun invokeJs(jsStr: String?) {
        Logger.tag("XNG_WebView_JSBridge").debug("invokeJS: $jsStr")
        // jsStr must not be null, because !! throws NullPointerException on a null value.
        getWebView()?.evaluateJavascript(jsStr!!, null)
    }
}
