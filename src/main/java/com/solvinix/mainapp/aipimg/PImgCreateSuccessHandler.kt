/*
 * Success consumer for pImgCreate; it unwraps the Optional result and falls back to a default
 * AIPImgCreateData when it is empty.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgCreateData

import io.reactivex.functions.Consumer

internal class PImgCreateSuccessHandler<T>(val onResponse: (AIPImgCreateData) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<AIPImgCreateData>
        onResponse(res.orElse(AIPImgCreateData()))
    }
}
