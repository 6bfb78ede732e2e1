/*
 * Error consumer for loadHistory; whatever the failure, it reports a default-constructed
 * AIPImgHistoryData to the callback.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgHistoryData

import io.reactivex.functions.Consumer

internal class HistoryErrorHandler<T>(val onResponse: (AIPImgHistoryData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        onResponse(AIPImgHistoryData())
    }
}
