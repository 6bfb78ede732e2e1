/*
 * Unwraps the ApiResponse and hands its CheckVipCodeListData to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.CheckVipCodeListData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class CheckVipCodeResponseConsumer(private val resp: (CheckVipCodeListData) -> Unit) : Consumer<ApiResponse<CheckVipCodeListData>> {
    override fun accept(it: ApiResponse<CheckVipCodeListData>) {
        // The fallback from orElse matches what the error consumer sends, so failure and an empty
        // value look alike downstream.
        resp(it.orElse(CheckVipCodeListData()))
    }
}
