/*
 * Turns a chat list failure into an InspirationChatListData carrying the throwable's message, or
 * "error" when it has none, and passes it to onResp.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatListData
import io.reactivex.functions.Consumer

internal class ChatListErrorHandler<T>(val onResp: (InspirationChatListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        onResp.invoke(InspirationChatListData(error = t.message ?: "error"))
    }
}
