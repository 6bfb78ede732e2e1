/*
 * Passes result.orElse from the cast ApiResult<SimpleResponse> to the callback, with
 * SimpleResponse(succeed = false) as fallback so that it reads as a failure.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumerD<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<SimpleResponse>
        callback.invoke(
            result.orElse(SimpleResponse(succeed = false))
        )
    }
}
