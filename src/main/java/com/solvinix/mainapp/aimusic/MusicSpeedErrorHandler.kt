/*
 * Writes the exception's code and message into the Ref boxes given at construction; a null message
 * becomes an empty string, never null.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class MusicSpeedErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        this.errorCode.element = it.code
        this.errorMsg.element = it.message ?: ""
    }
}
