/*
 * Copies an ApiErrorException's code and message into refs owned by the caller, which reads them
 * after invocation, and a null message is stored as an empty string.
 */
package com.solvinix.mainapp.aichat.presentation

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SendMsgErrorLambda(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : Lambda<Unit>(1), (ApiErrorException) -> Unit {
    override fun invoke(e: ApiErrorException) {
        errorCode.element = e.code
        errorMsg.element = e.message ?: ""
    }
}
