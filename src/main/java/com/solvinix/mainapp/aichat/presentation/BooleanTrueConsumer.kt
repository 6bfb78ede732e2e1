/*
 * Ignores the emitted Optional, whether present or empty, and reports true to the callback.
 */
package com.solvinix.mainapp.aichat.presentation

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class BooleanTrueConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) {
        callback(true)
    }
}
