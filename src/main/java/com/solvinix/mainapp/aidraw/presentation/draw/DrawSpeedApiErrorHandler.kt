/*
 * Passes an ApiErrorException's code and message to onError, using an empty string when the
 * message is null.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.calnovio.library.net.exception.ApiErrorException

internal class DrawSpeedApiErrorHandler(private val onError: (Int, String) -> Unit) : (ApiErrorException) -> Unit {
    override fun invoke(e: ApiErrorException) {
        onError(e.code, e.message ?: "")
    }
}
