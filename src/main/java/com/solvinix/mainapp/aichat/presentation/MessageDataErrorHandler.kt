/*
 * Reports an error as a new empty MessageData to the callback, ignoring the error value itself.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.MessageData
import io.reactivex.functions.Consumer

class MessageDataErrorHandler<T> (
    val mode: Int,
    val callback: ((MessageData) -> Unit)
): Consumer<T> {
    /**
     * Modes other than 0 and 1 throw NullPointerException and never reach the callback.
     */
    override fun accept(it: T) {
        // Both modes report an empty MessageData on error
        when(mode){
            0 -> {
                callback.invoke(MessageData())
            }
            1 -> {
                callback.invoke(MessageData())
            }
            else -> throw NullPointerException()
        }
    }
}
