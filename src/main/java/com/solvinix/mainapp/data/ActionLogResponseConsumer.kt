/*
 * Receives the action-log response and discards it; no data or status is read.
 */
package com.solvinix.mainapp.data

import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal object ActionLogResponseConsumer : Consumer<ApiResponse<Any>> {
    override fun accept(t: ApiResponse<Any>) {
    }
}
