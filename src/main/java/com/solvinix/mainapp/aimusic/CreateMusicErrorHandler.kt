/*
 * Writes an ApiErrorException's code and message into the shared Ref holders for
 * CreateMusicErrorConsumer, using "error" when the message is null.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

/**
 * 错误处理器
 */
class CreateMusicErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : (ApiErrorException) -> Unit {
    override fun invoke(error: ApiErrorException) {
        errorCode.element = error.code
        errorMsg.element = error.message ?: "error"
    }
}
