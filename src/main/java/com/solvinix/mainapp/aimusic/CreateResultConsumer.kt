package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 创建结果处理器
 */
class CreateResultConsumer(private val onResult: (AIMusicCreateData) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `a` throws ClassCastException, and the type
        // argument is never checked.
        val response = t as a<AIMusicCreateData>
        onResult(response.f(AIMusicCreateData()))
    }
}
