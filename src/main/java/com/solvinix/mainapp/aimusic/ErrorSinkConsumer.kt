/*
 * Discards every RxJava error, null included, through one shared stateless instance.
 */
package com.solvinix.mainapp.aimusic

import io.reactivex.functions.Consumer

internal class ErrorSinkConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) { }

    companion object {
        val instance: ErrorSinkConsumer = ErrorSinkConsumer()
    }
}
