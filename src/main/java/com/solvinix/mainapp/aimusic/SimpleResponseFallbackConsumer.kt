/*
 * Takes an a<SimpleResponse> success value, calls f with a fresh SimpleResponse, and passes the
 * result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class SimpleResponseFallbackConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<a<SimpleResponse>> {
    override fun accept(it: a<SimpleResponse>) {
        // !! throws if f returns null, so the callback sees only non-null responses.
        val parsed: SimpleResponse = it.f(SimpleResponse())!!
        this.callback(parsed)
    }
}
