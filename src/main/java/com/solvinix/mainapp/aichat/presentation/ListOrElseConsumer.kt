/*
 * Unwraps the emitted Optional list for the callback, and an empty Optional becomes a new empty
 * ArrayList.
 */
package com.solvinix.mainapp.aichat.presentation

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class ListOrElseConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Optional<ArrayList<T?>>> {
    override fun accept(it: Optional<ArrayList<T?>>) {
        val value: ArrayList<T?> = it.orElse(ArrayList())
        callback(value)
    }
}
