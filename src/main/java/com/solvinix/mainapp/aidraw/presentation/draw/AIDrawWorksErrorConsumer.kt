/*
 * Ignores the error item and always gives callback a newly constructed AIDrawWorksData.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawWorksData
import io.reactivex.functions.Consumer

internal class AIDrawWorksErrorConsumer<T>(private val callback: (AIDrawWorksData) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        callback(AIDrawWorksData())
    }
}
