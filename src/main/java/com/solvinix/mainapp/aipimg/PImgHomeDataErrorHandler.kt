/*
 * Error consumer for pImgHomeData; whatever the failure, it reports a default-constructed
 * AIPImgHomeData to the callback.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgHomeData

import io.reactivex.functions.Consumer

internal class PImgHomeDataErrorHandler<T>(val onResponse: (AIPImgHomeData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        onResponse(AIPImgHomeData())
    }
}
