package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 简单响应处理器
 */
class SimpleResponseResultConsumer(private val onResult: (SimpleResponse?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and SimpleResponse
        // is not checked.
        val response = t as Optional<SimpleResponse>
        onResult(response.orElse(SimpleResponse()))
    }
}
