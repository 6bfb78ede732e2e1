/*
 * Takes an a<SimpleResponse> success value, calls f with a fresh SimpleResponse, and forwards the
 * result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<a<SimpleResponse>> {
    override fun accept(it: a<SimpleResponse>) {
        // A null from f makes !! throw instead of reaching the callback.
        val parsed: SimpleResponse = it.f(SimpleResponse())!!
        this.callback(parsed)
    }
}
