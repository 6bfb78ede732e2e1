/*
 * Casts the emitted value to ApiResult<AIChatHistoryData> and hands the callback result.orElse,
 * with a new default AIChatHistoryData as fallback.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.AIChatHistoryData
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class HistoryDataConsumer<T> (
    val callback: ((AIChatHistoryData) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<AIChatHistoryData>
        callback.invoke(
            result.orElse(AIChatHistoryData())
        )
    }
}
