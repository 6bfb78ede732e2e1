/*
 * Acts as the RxJava error callback for the list request. It casts the item to Throwable and
 * passes function an AIVideoListData that carries its message, or "error" when the message is
 * null.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoListData
import io.reactivex.functions.Consumer

internal class ListErrorConsumer<T> (private val function: (AIVideoListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val e = t as Throwable
        function.invoke(AIVideoListData(message = e.message ?: "error"))
    }
}
