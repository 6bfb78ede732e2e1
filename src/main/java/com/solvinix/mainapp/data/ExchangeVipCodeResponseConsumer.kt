/*
 * Unwraps the exchange ApiResponse and passes its SimpleResponse to the callback.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class ExchangeVipCodeResponseConsumer(private val onResponse: (SimpleResponse) -> Unit) : Consumer<ApiResponse<SimpleResponse>> {
    override fun accept(it: ApiResponse<SimpleResponse>) {
        // orElse falls back to a default SimpleResponse(), so the callback receives an object even
        // when the response holds no value.
        onResponse(it.orElse(SimpleResponse()))
    }
}
