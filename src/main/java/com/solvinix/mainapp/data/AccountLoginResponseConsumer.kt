/*
 * Unwraps a login ApiResponse and passes its LoginResponseData to the callback given at
 * construction.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.LoginResponseData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class AccountLoginResponseConsumer(private val resp: (LoginResponseData) -> Unit) : Consumer<ApiResponse<LoginResponseData>> {
    override fun accept(it: ApiResponse<LoginResponseData>) {
        // orElse supplies a freshly built LoginResponseData as the fallback value.
        resp(it.orElse(LoginResponseData()))
    }
}
