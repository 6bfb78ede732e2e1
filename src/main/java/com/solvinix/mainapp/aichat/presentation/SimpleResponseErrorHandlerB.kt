/*
 * Maps any error to SimpleResponse(succeed = false) for the callback, so callers see an explicit
 * failure; the input must be a Throwable.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorHandlerB<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(
            SimpleResponse(succeed = false)
        )
    }
}
