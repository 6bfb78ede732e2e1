package com.calnovio.library.net.exception

/**
 * The server answered a request with a result code other than success. [data] is the reply's
 * data as text (for code 2011 it carries the pay parameters that the callers parse).
 */
class ApiErrorException(
    val code: Int,
    override val message: String,
    val data: String = ""
) : RuntimeException(message)
