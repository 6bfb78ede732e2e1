package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 简单响应处理器
 */
class SimpleResponseResultConsumer(private val onResult: (SimpleResponse?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `a` throws ClassCastException, and SimpleResponse
        // is not checked.
        val response = t as a<SimpleResponse>
        onResult(response.f(SimpleResponse()))
    }
}
