/*
 * Single-mode success consumer that casts to ApiResult<MessageData> and passes result.orElse to
 * the callback, with a new empty MessageData as fallback.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.MessageData
import optional.ApiResult
import io.reactivex.functions.Consumer

internal class MessageDataConsumerB<T> (
    val callback: ((MessageData) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val result = it as ApiResult<MessageData>
        callback.invoke(
            result.orElse(MessageData())
        )
    }
}
