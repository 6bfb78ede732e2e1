/*
 * Ignores any success value of type a; the companion holds one stateless instance for reuse.
 */
package com.solvinix.mainapp.aimusic

import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class AltResultIgnoreConsumer : Consumer<a<*>> {
    override fun accept(it: a<*>) { }

    companion object {
        val instance: AltResultIgnoreConsumer = AltResultIgnoreConsumer()
    }
}
