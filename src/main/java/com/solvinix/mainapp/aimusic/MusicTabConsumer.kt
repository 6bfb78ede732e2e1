/*
 * Takes an RxJava success value of type Optional<AIMusicTabData>, calls orElse on it with a fresh
 * AIMusicTabData, and hands the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicTabData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class MusicTabConsumer(
    private val callback: (AIMusicTabData) -> Unit,
) : Consumer<Optional<AIMusicTabData>> {
    override fun accept(it: Optional<AIMusicTabData>) {
        // The !! throws NullPointerException if f returns null, so the callback never receives
        // null.
        val parsed = it.orElse(AIMusicTabData())!!
        this.callback(parsed)
    }
}
