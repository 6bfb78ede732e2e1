package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

/**
 * Ignores the response body; the callback always gets a new default SimpleResponse.
 */
internal class FeedbackResponseConsumer(private val resp: (SimpleResponse) -> Unit) : Consumer<ApiResponse<Any>> {
    override fun accept(t: ApiResponse<Any>) {
        // An answer means the feedback was taken; its data is not read.
        resp(SimpleResponse(true))
    }
}
