/*
 * Acts as the RxJava success callback for the nor-list request. It casts each item to
 * Optional<AIVideoNorListData>, calls orElse with a fresh AIVideoNorListData and forwards orElse's result to
 * function.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoNorListData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class NorListSuccessConsumer<T>(private val function: (AIVideoNorListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as Optional<AIVideoNorListData>
        val data = result.orElse(AIVideoNorListData())
        function(data)
    }
}
