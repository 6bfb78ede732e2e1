package com.app.base.common

/**
 * What a scheme link (e.g. from a push) asks the home screen to open: [type] 1 chat with
 * [content], 2 drawing with [content] as prompt, 3 the web page [url], 4 the subscribe page.
 */
data class SchemeArgument(
    val type: Int = 0,
    val content: String = "",
    val url: String = ""
)
