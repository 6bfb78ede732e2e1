/*
 * Reports false to the callback for any error; the input must be a Throwable.
 */
package com.solvinix.mainapp.aichat.presentation

import io.reactivex.functions.Consumer

internal class FalseResultErrorHandler<T> (
    val callback: ((Boolean) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback.invoke(false)
    }

}
