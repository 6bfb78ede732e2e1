/*
 * Swallows chat click request failures after casting them to Throwable; the shared instance serves
 * every caller.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import io.reactivex.functions.Consumer

internal class ChatClickErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
    }

    companion object {
        val instance = ChatClickErrorHandler<Any>()
    }
}
