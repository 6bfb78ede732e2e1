/*
 * Writes the exception's code and message into the caller's Ref boxes, storing "error" for a null
 * message, and is used by CreateDataErrorConsumer.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class SplitMusicErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        this.errorCode.element = it.code
        this.errorMsg.element = it.message ?: "error"
    }
}
