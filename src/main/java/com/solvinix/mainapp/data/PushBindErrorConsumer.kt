/*
 * Swallows push bind errors without logging or rethrowing them.
 */
package com.solvinix.mainapp.data

import io.reactivex.functions.Consumer

internal object PushBindErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {

    }
}
