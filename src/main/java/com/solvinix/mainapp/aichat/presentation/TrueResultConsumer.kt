/*
 * Reports true to the callback for any ApiResult, whatever it holds; a non-ApiResult input throws
 * ClassCastException.
 */
package com.solvinix.mainapp.aichat.presentation

import optional.ApiResult
import io.reactivex.functions.Consumer

internal class TrueResultConsumer<T> (
    val callback: ((Boolean) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<*>
        callback.invoke(true)
    }
}
