package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class ItemDefaultConsumer<T : Optional<AIVideoItemData>>(
    private val callback: (AIVideoItemData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new AIVideoItemData is built per call; the callback gets orElse's result.
        callback(t.orElse(AIVideoItemData()))
    }
}
