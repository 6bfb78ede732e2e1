/*
 * Unwraps a payment-info ApiResponse and passes its WxPayInfo to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.WxPayInfo
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class PayInfoResponseConsumer(private val resp: (WxPayInfo) -> Unit) : Consumer<ApiResponse<WxPayInfo>> {
    override fun accept(t: ApiResponse<WxPayInfo>) {
        // orElse falls back to a freshly built WxPayInfo when the response holds no value.
        resp(t.orElse(WxPayInfo()))
    }
}
