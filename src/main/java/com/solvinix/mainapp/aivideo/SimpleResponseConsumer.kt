package com.solvinix.mainapp.aivideo

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer<T : a<SimpleResponse>>(
    private val callback: (SimpleResponse) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new SimpleResponse is built per call; the callback gets f's result.
        callback(t.f(SimpleResponse()))
    }
}
