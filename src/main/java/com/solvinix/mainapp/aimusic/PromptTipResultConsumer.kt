package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aidraw.data.PromptTipData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 提示词处理器
 */
class PromptTipResultConsumer(private val onResult: (PromptTipData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `a` throws ClassCastException, and PromptTipData
        // is not checked.
        val response = t as a<PromptTipData>
        onResult(response.f(PromptTipData()))
    }
}
