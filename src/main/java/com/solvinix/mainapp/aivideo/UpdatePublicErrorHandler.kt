/*
 * Copies an ApiErrorException's code and message into the shared Ref holders, storing "" when the
 * message is null. Whoever holds the same holders can read the error after this call.
 */
package com.solvinix.mainapp.aivideo

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class UpdatePublicErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : (ApiErrorException) -> Unit {
    override fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
    }
}
