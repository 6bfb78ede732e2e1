/*
 * Swallows any RxJava error, even null, through one reusable stateless instance.
 */
package com.solvinix.mainapp.aimusic

import io.reactivex.functions.Consumer

internal class ErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) { }

    companion object {
        val instance: ErrorIgnoreConsumer = ErrorIgnoreConsumer()
    }
}
