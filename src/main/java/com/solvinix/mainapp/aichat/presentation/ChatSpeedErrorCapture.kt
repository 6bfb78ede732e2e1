/*
 * Stores an ApiErrorException's code and its message, empty when null, into shared refs that the
 * caller inspects after this runs.
 */
package com.solvinix.mainapp.aichat.presentation

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class ChatSpeedErrorCapture (
    val errorCode: Ref.IntRef, val errorMsg: Ref.ObjectRef<String>
): Function1<ApiErrorException, Unit> {
    override fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
    }
}
