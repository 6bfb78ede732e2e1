/*
 * Casts the value to ApiResult<SimpleResponse> and passes result.orElse to the callback, falling
 * back to a plain SimpleResponse() with default fields.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumerC<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<SimpleResponse>
        callback.invoke(
            result.orElse(SimpleResponse())
        )
    }
}
