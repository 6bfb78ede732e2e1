/*
 * Writes an ApiErrorException's code and message into the caller's Ref holders so the extend error
 * consumer can build its result from them.
 */
package com.solvinix.mainapp.aivideo

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class ExtendVideoErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : Function1<ApiErrorException, Unit> {
    override fun invoke(e: ApiErrorException) {
        errorCode.element = e.code
        // A null message is replaced with "error", so the ref stays non-null.
        errorMsg.element = e.message ?: "error"
    }
}
