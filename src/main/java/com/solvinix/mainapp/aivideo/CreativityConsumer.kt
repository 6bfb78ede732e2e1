package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoCreativityData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class CreativityConsumer<T : Optional<AIVideoCreativityData>>(
    private val callback: (AIVideoCreativityData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new AIVideoCreativityData is built per call; the callback gets orElse's result.
        callback(t.orElse(AIVideoCreativityData()))
    }
}
