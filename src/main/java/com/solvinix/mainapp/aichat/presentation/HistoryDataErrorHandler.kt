/*
 * Replaces any error with a new default AIChatHistoryData for the callback, so the caller always
 * receives a value; the input must be a Throwable.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.AIChatHistoryData
import io.reactivex.functions.Consumer

internal class HistoryDataErrorHandler<T> (
    val callback: ((AIChatHistoryData) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(
            AIChatHistoryData()
        )
    }
}
