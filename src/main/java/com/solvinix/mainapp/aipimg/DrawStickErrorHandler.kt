/*
 * Error consumer for drawStick; whatever the failure, it reports SimpleResponse(false) to the
 * callback.
 */
package com.solvinix.mainapp.aipimg

import com.app.base.data.api.SimpleResponse

import io.reactivex.functions.Consumer

internal class DrawStickErrorHandler<T>(val onResponse: (SimpleResponse) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        onResponse(SimpleResponse(false))
    }
}
