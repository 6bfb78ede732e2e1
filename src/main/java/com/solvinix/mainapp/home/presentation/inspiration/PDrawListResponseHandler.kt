package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import io.reactivex.functions.Consumer

internal class PDrawListResponseHandler<T>(val onResp: (InspirationDrawListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as d.b.a.a.a.a.a<InspirationDrawListData>
        // Same handling as DrawListResponseHandler, used for the P draw list.
        onResp.invoke(t.f(InspirationDrawListData()))
    }
}
