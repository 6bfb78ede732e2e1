/*
 * Casts each item to a<PromptTipData>, calls its f with a new PromptTipData, and passes what f
 * returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.PromptTipData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class PromptTipConsumer<T>(private val callback: (PromptTipData) -> Unit): Consumer<T>{
    override fun accept(it: T) {
        val result = (it as a<PromptTipData>).f(PromptTipData())
        callback(result)
    }
}
