/*
 * RxJava error consumer that discards every Throwable, so a failed stream ends without any report.
 */
package com.solvinix.mainapp.aivideo

import io.reactivex.functions.Consumer

internal object VideoErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
