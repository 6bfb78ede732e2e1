/*
 * Casts the emitted value to ApiResult<AIChatDefaultGuide> and gives the callback result.orElse,
 * falling back to a freshly built default AIChatDefaultGuide.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.AIChatDefaultGuide
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class DefaultGuideConsumer<T> (
    val callback: ((AIChatDefaultGuide) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<AIChatDefaultGuide>
        callback.invoke(
            result.orElse(AIChatDefaultGuide())
        )
    }
}
