/*
 * Takes an RxJava success value of type a<AIMusicTabData>, calls f on it with a fresh
 * AIMusicTabData, and hands the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicTabData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class MusicTabConsumer(
    private val callback: (AIMusicTabData) -> Unit,
) : Consumer<a<AIMusicTabData>> {
    override fun accept(it: a<AIMusicTabData>) {
        // The !! throws NullPointerException if f returns null, so the callback never receives
        // null.
        val parsed = it.f(AIMusicTabData())!!
        this.callback(parsed)
    }
}
