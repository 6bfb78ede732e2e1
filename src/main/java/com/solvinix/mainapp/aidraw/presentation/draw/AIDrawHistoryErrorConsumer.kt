/*
 * Ignores the error item and sends callback a newly constructed AIDrawHistoryData every time.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawHistoryData
import io.reactivex.functions.Consumer

internal class AIDrawHistoryErrorConsumer<T>(private val callback: (AIDrawHistoryData) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        callback(AIDrawHistoryData())
    }
}
