/*
 * Unwraps a success value as ApiResult<PromptData> and passes the callback result.orElse, with a
 * new default PromptData as fallback.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.PromptData
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class PromptDataConsumer<T> (
    val callback: ((PromptData) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<PromptData>
        callback.invoke(
            result.orElse(PromptData())
        )
    }
}
