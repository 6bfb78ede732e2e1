/*
 * Answers any Throwable with a default AIMusicStyleItemData and discards the error, so onResult
 * never receives null from this path.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicStyleItemData
import io.reactivex.functions.Consumer

/**
 * 风格处理器
 */
class StyleItemErrorConsumer(private val onResult: (AIMusicStyleItemData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        onResult(AIMusicStyleItemData())
    }
}
