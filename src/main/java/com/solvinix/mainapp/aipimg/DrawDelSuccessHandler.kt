/*
 * Success consumer for drawDel; it unwraps the Optional result and falls back to a default
 * SimpleResponse when it is empty.
 */
package com.solvinix.mainapp.aipimg

import com.app.base.data.api.SimpleResponse

import io.reactivex.functions.Consumer

internal class DrawDelSuccessHandler<T>(val onResponse: (SimpleResponse) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<SimpleResponse>
        onResponse(res.orElse(SimpleResponse()))
    }
}
