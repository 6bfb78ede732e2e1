/*
 * Casts each item to Optional<PromptTipData>, calls its f with a new PromptTipData, and passes what f
 * returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.PromptTipData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class PromptTipConsumer<T>(private val callback: (PromptTipData) -> Unit): Consumer<T>{
    override fun accept(it: T) {
        val result = (it as Optional<PromptTipData>).orElse(PromptTipData())
        callback(result)
    }
}
