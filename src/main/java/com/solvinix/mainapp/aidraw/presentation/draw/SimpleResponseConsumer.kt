/*
 * Casts each item to a<SimpleResponse> and calls f with SimpleResponse(succeed = true), then
 * forwards what f returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer<T>(private val callback: (SimpleResponse) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        val result = (it as a<SimpleResponse>).f(SimpleResponse(succeed = true))
        callback(result)
    }
}
