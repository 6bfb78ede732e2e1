/*
 * Success consumer for pImgHomeData; it unwraps the Optional result and falls back to a default
 * AIPImgHomeData when it is empty.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgHomeData

import io.reactivex.functions.Consumer

internal class PImgHomeDataSuccessHandler<T>(val onResponse: (AIPImgHomeData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<AIPImgHomeData>
        onResponse(res.orElse(AIPImgHomeData()))
    }
}
