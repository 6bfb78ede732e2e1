/*
 * Maps every error to SimpleResponse(false) for the callback; the throwable's type and message are
 * dropped.
 */
package com.solvinix.mainapp.aivideo

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class ErrorResponseConsumer<T : Throwable>(
    private val callback: (SimpleResponse) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        callback(SimpleResponse(false))
    }
}
