/*
 * Drops the Throwable's details and gives onResult a default PromptTipData rather than null.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aidraw.data.PromptTipData
import io.reactivex.functions.Consumer

/**
 * 提示词处理器
 */
class PromptTipErrorConsumer(private val onResult: (PromptTipData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        onResult(PromptTipData())
    }
}
