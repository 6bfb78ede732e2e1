/*
 * Maps any error to a new default AIChatDefaultGuide for the callback and drops the error, which
 * must be a Throwable.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.AIChatDefaultGuide
import io.reactivex.functions.Consumer

internal class DefaultGuideErrorHandler<T> (
    val callback: ((AIChatDefaultGuide) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(
            AIChatDefaultGuide()
        )
    }

}
