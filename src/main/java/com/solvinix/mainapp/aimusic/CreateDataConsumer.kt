/*
 * Takes an Optional<AIMusicCreateData> success value, calls orElse with a fresh AIMusicCreateData, and passes
 * the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class CreateDataConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<Optional<AIMusicCreateData>> {
    override fun accept(it: Optional<AIMusicCreateData>) {
        // If f returns null, !! throws before the callback runs.
        val parsed = it.orElse(AIMusicCreateData())!!
        this.callback(parsed)
    }
}
