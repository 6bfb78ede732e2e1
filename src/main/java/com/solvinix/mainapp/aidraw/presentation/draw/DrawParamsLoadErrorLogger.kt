/*
 * Logs a failed draw parameter load through Timber, using only the message.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object DrawParamsLoadErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // A null message shows up as the text null.
        Timber.e("loadDrawAllParamsNew==error==${error.message}")
    }
}
