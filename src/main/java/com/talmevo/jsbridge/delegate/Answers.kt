package com.talmevo.jsbridge.delegate

import com.google.gson.Gson
import com.talmevo.jsbridge.WebViewActivityCallback
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils

/** Answers the page's call [callbackID] with [code] (0 = done) and [data]; no id, no answer. */
internal fun WebViewActivityCallback.answer(callbackID: String, code: Int, msg: String?, data: Any? = null) {
    if (callbackID.isEmpty()) return
    val result = H5Result()
    result.responseID = callbackID
    result.responseData.code = code
    result.responseData.msg = msg
    result.responseData.data = data
    callbackToJs(Utils.buildInvokeJSCodeStr(Gson().toJson(result)))
}
