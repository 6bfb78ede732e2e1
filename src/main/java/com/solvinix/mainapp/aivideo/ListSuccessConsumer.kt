/*
 * Acts as the RxJava success callback for the list request. It casts each item to
 * a<AIVideoListData>, calls f with a fresh AIVideoListData and forwards the result to function.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoListData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ListSuccessConsumer<T>(private val function: (AIVideoListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as a<AIVideoListData>
        val data = result.f(AIVideoListData())
        function(data)
    }
}
