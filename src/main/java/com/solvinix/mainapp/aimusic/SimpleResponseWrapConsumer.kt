/*
 * Takes an Optional<SimpleResponse> success value, calls orElse with a fresh SimpleResponse, and passes the
 * result on to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class SimpleResponseWrapConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Optional<SimpleResponse>> {
    override fun accept(it: Optional<SimpleResponse>) {
        // !! throws when f returns null, so the callback never gets null.
        val parsed: SimpleResponse = it.orElse(SimpleResponse())!!
        this.callback(parsed)
    }
}
