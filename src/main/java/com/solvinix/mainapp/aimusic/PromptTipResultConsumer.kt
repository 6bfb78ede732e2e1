package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aidraw.data.PromptTipData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 提示词处理器
 */
class PromptTipResultConsumer(private val onResult: (PromptTipData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and PromptTipData
        // is not checked.
        val response = t as Optional<PromptTipData>
        onResult(response.orElse(PromptTipData()))
    }
}
