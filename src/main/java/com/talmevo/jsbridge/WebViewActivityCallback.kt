package com.talmevo.jsbridge

import android.content.Context
import com.talmevo.jsbridge.bean.BusinessCustomBean
import org.json.JSONObject

/**
 * What a page hosting the JS bridge (an activity or a fragment) does for the page's calls;
 * [BridgeCore] reads each call and hands it to the method named after it.
 */
interface WebViewActivityCallback {

    fun hostContext(): Context

    /** Evaluates a script (an answer to the page, see Utils.buildInvokeJSCodeStr) in the page. */
    fun callbackToJs(jsonResult: String?)

    /** A call that no native handler takes: the host answers it if it carries a callbackID. */
    fun handleJson(jsonObject: JSONObject?)

    /** A "bus_*" call: the business of the page (pay, open a screen, copy text, ...). */
    fun businessCustom(funcCommon: BusinessCustomBean?)

    fun callJsFunction(funcName: String)

    fun clearCallback(callbackID: String?)

    fun extraInfo(): String

    fun updateTitle(title: String?)

    /** The page tells what back does: appRoot, appFront, h5 or its own (asked through JS). */
    fun handleGoBack(eventType: String)

    fun showProgress(visible: Int, progress: Int)

    fun openUrl(open: Boolean, url: String)

    fun readContact(type: String, callbackId: String)

    fun downloadImage(img: String?, imgName: String?, callbackID: String)

    fun takePhoto(type: String?, callbackID: String, compressThreshold: Int)

    fun setLoading(showLoading: Boolean, time: Long, text: String?)

    fun backgroundConfig(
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
    )

    fun onAction(type: String?) {}

    fun onEvent(type: String?) {}

    fun bouncesWebView(enable: Boolean) {}

    fun closeActivity() {}

    /** Which of the share and help buttons the title bar shows: none, help or share. */
    fun setTitleBarButtons(type: String) {}

    /** Which of the back and close buttons the title bar shows: none, close, back or both. */
    fun setTitleBarMode(type: String) {}

    fun onPageStateChanged(isExit: Boolean) {}
}
