/*
 * Takes an Optional<SimpleResponse> success value, calls orElse with a fresh SimpleResponse, and forwards the
 * result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Optional<SimpleResponse>> {
    override fun accept(it: Optional<SimpleResponse>) {
        // A null from f makes !! throw instead of reaching the callback.
        val parsed: SimpleResponse = it.orElse(SimpleResponse())!!
        this.callback(parsed)
    }
}
