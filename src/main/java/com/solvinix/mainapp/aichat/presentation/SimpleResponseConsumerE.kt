/*
 * Casts to ApiResult<SimpleResponse>, then gives the callback result.orElse with SimpleResponse()
 * as fallback; a non-ApiResult input throws ClassCastException.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumerE<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<SimpleResponse>
        callback.invoke(
            result.orElse(SimpleResponse())
        )
    }
}
