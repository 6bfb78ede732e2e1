/*
 * Success consumer for pImgHomeTagData; it unwraps the Optional result and falls back to a default
 * AIPImgTagsData when it is empty.
 */
package com.solvinix.mainapp.aipimg

import com.solvinix.mainapp.aipimg.data.AIPImgTagsData

import io.reactivex.functions.Consumer

internal class PImgHomeTagsSuccessHandler<T>(val onResponse: (AIPImgTagsData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<AIPImgTagsData>
        onResponse(res.orElse(AIPImgTagsData()))
    }
}
