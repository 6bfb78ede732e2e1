/*
 * Ignores any success value of type Optional; the companion holds one stateless instance for reuse.
 */
package com.solvinix.mainapp.aimusic

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class AltResultIgnoreConsumer : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) { }

    companion object {
        val instance: AltResultIgnoreConsumer = AltResultIgnoreConsumer()
    }
}
