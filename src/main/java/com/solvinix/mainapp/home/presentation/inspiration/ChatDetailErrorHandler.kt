package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatDetailData
import io.reactivex.functions.Consumer

internal class ChatDetailErrorHandler<T>(val onResp: (InspirationChatDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        // With a null message, onResp still gets a detail object with error "error".
        onResp.invoke(InspirationChatDetailData(error = t.message ?: "error"))
    }
}
