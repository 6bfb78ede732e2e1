/*
 * Acts as the RxJava error callback for the nor-list request. It casts the item to Throwable and
 * passes function an AIVideoNorListData that carries the error's message, or "error" when the
 * message is null.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoNorListData
import io.reactivex.functions.Consumer

internal class NorListErrorConsumer<T> (private val function: (AIVideoNorListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val e = t as Throwable
        function.invoke(AIVideoNorListData(message = e.message ?: "error"))
    }
}
