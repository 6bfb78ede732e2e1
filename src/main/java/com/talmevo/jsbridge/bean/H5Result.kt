package com.talmevo.jsbridge.bean

/** The answer to a page's call: sent as JSON to WebViewJavascriptBridge._handleMessageFromNative. */
class H5Result {
    var responseID: String? = null
    var responseData: ResponseData = ResponseData()

    class ResponseData {
        var code: Int = 0
        var msg: String? = null
        var data: Any? = null
    }
}
