/*
 * Takes an a<AIMusicCreateData> success value, calls f with a fresh AIMusicCreateData, and passes
 * the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class CreateDataConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<a<AIMusicCreateData>> {
    override fun accept(it: a<AIMusicCreateData>) {
        // If f returns null, !! throws before the callback runs.
        val parsed = it.f(AIMusicCreateData())!!
        this.callback(parsed)
    }
}
