/*
 * Error consumer for pImgHomeTagData; it reports AIPImgTagsData whose error holds the throwable's
 * message, or "error" when that is null.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgTagsData

import io.reactivex.functions.Consumer

internal class PImgHomeTagsErrorHandler<T>(val onResponse: (AIPImgTagsData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        onResponse(AIPImgTagsData(error = throwable.message ?: "error"))
    }
}
