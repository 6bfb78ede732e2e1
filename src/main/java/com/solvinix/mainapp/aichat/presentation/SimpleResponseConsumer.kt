/*
 * Passes the callback result.orElse, using SimpleResponse(succeed = false) as the fallback so that
 * any fallback reads as unsuccessful.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class SimpleResponseConsumer<T> (
    val callback: ((SimpleResponse) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<SimpleResponse>
        callback.invoke(
            result.orElse(SimpleResponse(succeed = false))
        )
    }
}
