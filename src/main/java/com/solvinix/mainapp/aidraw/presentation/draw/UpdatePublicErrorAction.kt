/*
 * Copies an ApiErrorException's code and message into Ref holders shared with
 * ApiErrorFavoriteDrawHandler and ApiErrorUpdatePublicHandler.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class UpdatePublicErrorAction(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
) : (ApiErrorException) -> Unit {
    override fun invoke(e: ApiErrorException) {
        errorCode.element = e.code
        // A null message becomes an empty string, so the holder never holds null.
        errorMsg.element = e.message ?: ""
    }
}
