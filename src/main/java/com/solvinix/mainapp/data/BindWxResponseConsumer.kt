/*
 * Unwraps a bind ApiResponse into the SimpleResponse handed to the callback.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class BindWxResponseConsumer(private val resp: (SimpleResponse) -> Unit) : Consumer<ApiResponse<SimpleResponse>> {
    override fun accept(it: ApiResponse<SimpleResponse>) {
        // A default SimpleResponse() is the fallback from orElse, so the callback still gets an
        // object.
        resp(it.orElse(SimpleResponse()))
    }
}
