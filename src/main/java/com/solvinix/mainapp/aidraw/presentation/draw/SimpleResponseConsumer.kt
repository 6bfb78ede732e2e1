/*
 * Casts each item to Optional<SimpleResponse> and calls orElse with SimpleResponse(succeed = true), then
 * forwards what f returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer<T>(private val callback: (SimpleResponse) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        val result = (it as Optional<SimpleResponse>).orElse(SimpleResponse(succeed = true))
        callback(result)
    }
}
