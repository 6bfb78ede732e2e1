package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgHistoryData

import io.reactivex.functions.Consumer

internal class HistorySuccessHandler<T>(val onResponse: (AIPImgHistoryData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Unchecked cast: the AIPImgHistoryData type argument is not checked at runtime.
        val res = t as d.b.a.a.a.a.a<AIPImgHistoryData>
        onResponse(res.orElse(AIPImgHistoryData()))
    }
}
