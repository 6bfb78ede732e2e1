/*
 * Discards whatever item arrives and always passes SimpleResponse(false) to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorConsumer<T>(private val callback: (SimpleResponse) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        callback(SimpleResponse(false))
    }
}
