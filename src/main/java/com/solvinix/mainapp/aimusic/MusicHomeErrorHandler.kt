/*
 * Copies an ApiErrorException's code and message into two Ref boxes the caller owns, storing an
 * empty string when the message is null.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class MusicHomeErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        this.errorCode.element = it.code
        this.errorMsg.element = it.message ?: ""
    }
}
