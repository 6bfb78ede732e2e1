package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 创作任务参数配置处理器
 */
class CreateParamsConfigResultConsumer(private val onResult: (AIMusicCreateParamsConfigData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `a` throws ClassCastException, and
        // AIMusicCreateParamsConfigData itself is never checked.
        val response = t as a<AIMusicCreateParamsConfigData>
        onResult(response.f(AIMusicCreateParamsConfigData()))
    }
}
