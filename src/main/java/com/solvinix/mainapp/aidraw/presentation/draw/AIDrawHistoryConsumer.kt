/*
 * Casts each item to Optional<AIDrawHistoryData>, calls its f with a new AIDrawHistoryData, and hands
 * what f returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawHistoryData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class AIDrawHistoryConsumer<T>(private val callback: (AIDrawHistoryData) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        val result = (it as Optional<AIDrawHistoryData>).orElse(AIDrawHistoryData())
        callback(result)
    }
}
