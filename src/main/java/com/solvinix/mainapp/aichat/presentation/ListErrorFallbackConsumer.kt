/*
 * On any error, passes the callback a new empty list rather than failing.
 */
package com.solvinix.mainapp.aichat.presentation

import io.reactivex.functions.Consumer

class ListErrorFallbackConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback(ArrayList<T?>())
    }
}
