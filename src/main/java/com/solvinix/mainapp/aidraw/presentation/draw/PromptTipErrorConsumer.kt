/*
 * Ignores the incoming item and passes a newly constructed PromptTipData to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.PromptTipData
import io.reactivex.functions.Consumer

internal class PromptTipErrorConsumer<T>(private val callback: (PromptTipData) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        callback(PromptTipData())
    }
}
