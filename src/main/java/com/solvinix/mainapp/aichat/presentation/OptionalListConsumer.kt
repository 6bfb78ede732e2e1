/*
 * Hands the callback the list inside the Optional, or a newly created empty ArrayList when nothing
 * is present.
 */
package com.solvinix.mainapp.aichat.presentation

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class OptionalListConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Optional<ArrayList<T?>>> {
    override fun accept(it: Optional<ArrayList<T?>>) {
        val value: ArrayList<T?> = it.orElse(ArrayList())
        callback(value)
    }
}
