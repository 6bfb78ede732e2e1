/*
 * Unwraps a chat detail result via orElse, with a fresh default InspirationChatDetailData as the
 * fallback, and hands it to onResp, the same callback that ChatDetailErrorHandler feeds on
 * failure.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatDetailData
import io.reactivex.functions.Consumer

internal class ChatDetailResponseHandler<T>(val onResp: (InspirationChatDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<InspirationChatDetailData>
        onResp.invoke(t.orElse(InspirationChatDetailData()))
    }
}
