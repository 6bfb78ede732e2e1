/*
 * Stores the ApiErrorException's code and message in the caller's Ref boxes, with a null message
 * stored as "", so UpdatePublicErrorConsumer can read them afterwards.
 */
package com.solvinix.mainapp.aimusic

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class UpdatePublicErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        this.errorCode.element = it.code
        this.errorMsg.element = it.message ?: ""
    }
}
