/*
 * Copies an ApiErrorException's code and message into refs that the caller reads afterwards, using
 * an empty string when the message is null.
 */
package com.solvinix.mainapp.aichat.presentation

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class ChatPlayErrorCapture (
    val errorCode: Ref.IntRef, val errorMsg: Ref.ObjectRef<String>
): Function1<ApiErrorException, Unit>{
    override fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
    }
}
