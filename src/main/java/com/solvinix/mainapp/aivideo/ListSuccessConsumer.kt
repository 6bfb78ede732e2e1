/*
 * Acts as the RxJava success callback for the list request. It casts each item to
 * Optional<AIVideoListData>, calls orElse with a fresh AIVideoListData and forwards the result to function.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoListData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class ListSuccessConsumer<T>(private val function: (AIVideoListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as Optional<AIVideoListData>
        val data = result.orElse(AIVideoListData())
        function(data)
    }
}
