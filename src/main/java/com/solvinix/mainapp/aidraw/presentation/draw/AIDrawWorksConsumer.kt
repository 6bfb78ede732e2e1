/*
 * Casts each item to Optional<AIDrawWorksData>, calls its f with a new AIDrawWorksData, and hands what f
 * returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawWorksData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class AIDrawWorksConsumer<T>(private val callback: (AIDrawWorksData) -> Unit) : Consumer<T>{

    override fun accept(it: T) {
        val result = (it as Optional<AIDrawWorksData>).orElse(AIDrawWorksData())
        callback(result)
    }
}
