package com.talmevo.jsbridge.bean

import java.io.Serializable

/** What [com.talmevo.jsbridge.WebViewWithJSBridgeActivity] opens: its "args" extra. */
data class Args(
    val url: String? = null,
    val title: String? = null,
    val extraBusInfo: String? = null
) : Serializable
