/*
 * Casts each item to Optional<SimpleResponse>, calls its f with a no-argument SimpleResponse, and
 * forwards what f returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class FailSimpleResponseConsumer<T>(private val callback: (SimpleResponse) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        val result = (it as Optional<SimpleResponse>).orElse(SimpleResponse())
        callback(result)
    }
}
