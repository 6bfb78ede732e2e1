package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatDetailData
import io.reactivex.functions.Consumer

internal class ChatDetailResponseHandler<T>(val onResp: (InspirationChatDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Any other value throws ClassCastException before onResp runs.
        t as d.b.a.a.a.a.a<InspirationChatDetailData>
        onResp.invoke(t.f(InspirationChatDetailData()))
    }
}
