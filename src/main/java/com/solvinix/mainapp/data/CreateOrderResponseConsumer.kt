/*
 * Unwraps an order-creation ApiResponse and passes its NorOrderInfo to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.NorOrderInfo
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class CreateOrderResponseConsumer(private val resp: (NorOrderInfo) -> Unit) : Consumer<ApiResponse<NorOrderInfo>> {
    override fun accept(it: ApiResponse<NorOrderInfo>) {
        // orElse falls back to a fresh NorOrderInfo, the same default that the error consumer
        // sends.
        resp(it.orElse(NorOrderInfo()))
    }
}
