/*
 * Takes an Optional<AIMusicCreateData> success value, calls orElse with a fresh AIMusicCreateData, and
 * forwards the result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class CreateDataFallbackConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<Optional<AIMusicCreateData>> {
    override fun accept(it: Optional<AIMusicCreateData>) {
        // A null from f throws here instead of reaching the callback.
        val parsed = it.orElse(AIMusicCreateData())!!
        this.callback(parsed)
    }
}
