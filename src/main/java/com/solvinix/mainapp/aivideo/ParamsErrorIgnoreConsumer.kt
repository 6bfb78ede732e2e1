/*
 * RxJava error consumer that discards every Throwable, so a failed params request ends without any
 * report.
 */
package com.solvinix.mainapp.aivideo

import io.reactivex.functions.Consumer

internal object ParamsErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
