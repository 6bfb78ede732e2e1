/*
 * Turns any Throwable into SimpleResponse(succeed = false) for the callback; the error's type and
 * message are not forwarded.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorHandlerC<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(
            SimpleResponse(succeed = false)
        )
    }
}
