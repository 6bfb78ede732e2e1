/*
 * Turns any RxJava error into an AIMusicListData holding only the throwable's message, or "error"
 * when the message is null.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import io.reactivex.functions.Consumer

internal class ListDataErrorConsumer(
    private val callback: (AIMusicListData) -> Unit,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val msg = e.message ?: "error"
        this.callback(AIMusicListData(error = msg))
    }
}
