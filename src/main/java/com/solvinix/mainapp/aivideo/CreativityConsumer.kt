package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoCreativityData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class CreativityConsumer<T : a<AIVideoCreativityData>>(
    private val callback: (AIVideoCreativityData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // A new AIVideoCreativityData is built per call; the callback gets f's result.
        callback(t.f(AIVideoCreativityData()))
    }
}
