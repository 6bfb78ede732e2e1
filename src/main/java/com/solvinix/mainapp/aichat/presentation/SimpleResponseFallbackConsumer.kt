/*
 * Passes the callback the SimpleResponse held by the Optional, or a new default SimpleResponse
 * when the Optional carries nothing.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class SimpleResponseFallbackConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Optional<SimpleResponse>> {
    override fun accept(it: Optional<SimpleResponse>) {
        val value: SimpleResponse = it.orElse(SimpleResponse())
        callback(value)
    }
}
