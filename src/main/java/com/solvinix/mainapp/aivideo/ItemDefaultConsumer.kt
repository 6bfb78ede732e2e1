package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ItemDefaultConsumer<T : a<AIVideoItemData>>(
    private val callback: (AIVideoItemData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new AIVideoItemData is built per call; the callback gets f's result.
        callback(t.f(AIVideoItemData()))
    }
}
