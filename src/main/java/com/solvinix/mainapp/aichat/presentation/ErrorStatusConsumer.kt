/*
 * Replaces any error with SimpleResponse(false), dropping the error's code and message, and passes
 * that on.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

class ErrorStatusConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback(SimpleResponse(false))
    }
}
