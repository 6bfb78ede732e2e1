/*
 * Turns any RxJava error into an AIMusicTabData carrying only a message, which is the throwable's
 * message or "error" when it has none.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicTabData
import io.reactivex.functions.Consumer

internal class TabDataErrorConsumer(
    private val callback: (AIMusicTabData) -> Unit,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val msg = e.message ?: "error"
        this.callback(AIMusicTabData(message = msg))
    }
}
