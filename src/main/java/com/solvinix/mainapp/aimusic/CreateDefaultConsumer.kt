package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 创建处理器
 */
class CreateDefaultConsumer(private val onResult: (AIMusicCreateData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and the type
        // argument goes unchecked.
        val response = t as Optional<AIMusicCreateData>
        onResult(response.orElse(AIMusicCreateData()))
    }
}
