/*
 * Gives the callback result.orElse from the cast ApiResult<SimpleResponse>, with SimpleResponse()
 * as fallback and its succeed left at the constructor default.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumerB<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<SimpleResponse>
        callback.invoke(
            result.orElse(SimpleResponse())
        )
    }
}
