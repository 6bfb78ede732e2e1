/*
 * On any error, hands the callback a default SimpleResponse(), which leaves succeed at its
 * constructor default rather than setting it to false.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorHandler<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(
            SimpleResponse()
        )
    }
}
