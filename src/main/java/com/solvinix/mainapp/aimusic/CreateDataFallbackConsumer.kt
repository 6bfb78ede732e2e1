/*
 * Takes an a<AIMusicCreateData> success value, calls f with a fresh AIMusicCreateData, and
 * forwards the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class CreateDataFallbackConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<a<AIMusicCreateData>> {
    override fun accept(it: a<AIMusicCreateData>) {
        // A null from f throws here instead of reaching the callback.
        val parsed = it.f(AIMusicCreateData())!!
        this.callback(parsed)
    }
}
