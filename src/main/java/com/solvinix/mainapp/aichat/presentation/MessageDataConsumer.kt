/*
 * Success consumer that casts each emitted value to ApiResult<MessageData> and passes
 * result.orElse to the callback, with a new empty MessageData as fallback.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.MessageData
import optional.ApiResult
import io.reactivex.functions.Consumer

class MessageDataConsumer<T> (
    val mode: Int,
    val callback: ((MessageData) -> Unit)
): Consumer<T> {
    /**
     * A non-ApiResult input throws ClassCastException, and any mode besides 0 and 1 throws
     * NullPointerException.
     */
    override fun accept(it: T) {
        // Both modes deliver the result, or an empty MessageData when absent
        when(mode){
            0 -> {
                val result = it as ApiResult<MessageData>
                callback.invoke(
                    result.orElse(MessageData())
                )
            }
            1 -> {
                val result = it as ApiResult<MessageData>
                callback.invoke(
                    result.orElse(MessageData())
                )
            }
            else -> throw NullPointerException()
        }
    }
}
