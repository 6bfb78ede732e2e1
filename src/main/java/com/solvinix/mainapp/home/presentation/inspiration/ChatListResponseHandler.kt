/*
 * Unwraps a chat list result via orElse, falling back to a fresh default InspirationChatListData,
 * and passes it to onResp, which also receives ChatListErrorHandler's failures.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatListData
import io.reactivex.functions.Consumer

internal class ChatListResponseHandler<T>(val onResp: (InspirationChatListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<InspirationChatListData>
        onResp.invoke(t.orElse(InspirationChatListData()))
    }
}
