package com.app.base.data.api

/**
 * The answer of the calls that only succeed or fail. An empty one means failure; a failure may
 * carry the server's code and message.
 */
data class SimpleResponse(
    val succeed: Boolean = false,
    val errorCode: Int = 0,
    val errorMsg: String = ""
) {
    /** A failure with the given code and message. */
    constructor(errorCode: Int, errorMsg: String) : this(false, errorCode, errorMsg)

    constructor(succeed: Boolean, errorMsg: String) : this(succeed, 0, errorMsg)
}
