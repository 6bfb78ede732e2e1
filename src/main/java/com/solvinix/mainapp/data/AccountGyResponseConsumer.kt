/*
 * Accepts the API response and discards it without reading its data or status.
 */
package com.solvinix.mainapp.data

import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal object AccountGyResponseConsumer : Consumer<ApiResponse<Any>> {
    override fun accept(it: ApiResponse<Any>) {
    }
}
