/*
 * Takes an Optional<SimpleResponse> success value, calls orElse with a fresh SimpleResponse, and passes the
 * result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class SimpleResponseFallbackConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Optional<SimpleResponse>> {
    override fun accept(it: Optional<SimpleResponse>) {
        // !! throws if f returns null, so the callback sees only non-null responses.
        val parsed: SimpleResponse = it.orElse(SimpleResponse())!!
        this.callback(parsed)
    }
}
