/*
 * Casts each item to a<AIDrawWorksData>, calls its f with a new AIDrawWorksData, and hands what f
 * returns to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawWorksData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class AIDrawWorksConsumer<T>(private val callback: (AIDrawWorksData) -> Unit) : Consumer<T>{

    override fun accept(it: T) {
        val result = (it as a<AIDrawWorksData>).f(AIDrawWorksData())
        callback(result)
    }
}
