/*
 * Copies the exception's code and message into the shared Ref boxes; a null message becomes
 * "error", so the consumer's "" default is replaced whenever this runs.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class UploadMusicErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        this.errorCode.element = it.code
        this.errorMsg.element = it.message ?: "error"
    }
}
