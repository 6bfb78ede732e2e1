/*
 * Acts as the RxJava success callback for the nor-list request. It casts each item to
 * a<AIVideoNorListData>, calls f with a fresh AIVideoNorListData and forwards f's result to
 * function.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoNorListData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class NorListSuccessConsumer<T>(private val function: (AIVideoNorListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as a<AIVideoNorListData>
        val data = result.f(AIVideoNorListData())
        function(data)
    }
}
