package com.solvinix.mainapp.aivideo

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer<T : Optional<SimpleResponse>>(
    private val callback: (SimpleResponse) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new SimpleResponse is built per call; the callback gets orElse's result.
        callback(t.orElse(SimpleResponse()))
    }
}
