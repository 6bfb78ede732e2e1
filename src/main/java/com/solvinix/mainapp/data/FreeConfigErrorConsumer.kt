/*
 * On any request error, gives the callback a new empty ClassConfig list and drops the Throwable.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.ClassConfig
import io.reactivex.functions.Consumer

internal class FreeConfigErrorConsumer(private val onResponse: (ArrayList<ClassConfig>) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onResponse(arrayListOf())
    }
}
