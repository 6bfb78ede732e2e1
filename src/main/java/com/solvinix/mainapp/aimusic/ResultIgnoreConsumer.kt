/*
 * Discards any success value of type Optional, whatever its type argument; one shared stateless instance
 * can be reused by every caller.
 */
package com.solvinix.mainapp.aimusic

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class ResultIgnoreConsumer : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) { }

    companion object {
        val instance: ResultIgnoreConsumer = ResultIgnoreConsumer()
    }
}
