/*
 * Hands onError the exception's code and message, replacing a null message with an empty string.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.calnovio.library.net.exception.ApiErrorException

internal class FavoriteDrawApiErrorHandler(private val onError: (Int, String) -> Unit) : (ApiErrorException) -> Unit {
    override fun invoke(e: ApiErrorException) {
        onError(e.code, e.message ?: "")
    }
}
