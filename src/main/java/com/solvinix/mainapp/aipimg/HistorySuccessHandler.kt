/*
 * Success consumer for loadHistory; it unwraps the Optional result and falls back to a default
 * AIPImgHistoryData when it is empty.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgHistoryData

import io.reactivex.functions.Consumer

internal class HistorySuccessHandler<T>(val onResponse: (AIPImgHistoryData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<AIPImgHistoryData>
        onResponse(res.orElse(AIPImgHistoryData()))
    }
}
