package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 创作任务参数配置处理器
 */
class CreateParamsConfigResultConsumer(private val onResult: (AIMusicCreateParamsConfigData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and
        // AIMusicCreateParamsConfigData itself is never checked.
        val response = t as Optional<AIMusicCreateParamsConfigData>
        onResult(response.orElse(AIMusicCreateParamsConfigData()))
    }
}
