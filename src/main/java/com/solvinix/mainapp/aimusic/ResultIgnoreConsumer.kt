/*
 * Discards any success value of type a, whatever its type argument; one shared stateless instance
 * can be reused by every caller.
 */
package com.solvinix.mainapp.aimusic

import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ResultIgnoreConsumer : Consumer<a<*>> {
    override fun accept(it: a<*>) { }

    companion object {
        val instance: ResultIgnoreConsumer = ResultIgnoreConsumer()
    }
}
