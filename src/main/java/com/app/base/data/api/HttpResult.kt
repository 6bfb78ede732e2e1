package com.app.base.data.api

/**
 * The envelope of every API answer: [ret] 1 means success and [data] holds the answer; any other
 * [ret] is the server's error code, with [msg] its message (and [data] possibly details).
 */
class HttpResult<T>(
    val ret: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
