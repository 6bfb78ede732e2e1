package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicStyleItemData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 风格处理器
 */
class StyleItemResultConsumer(private val onResult: (AIMusicStyleItemData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and the type
        // argument goes unchecked.
        val response = t as Optional<AIMusicStyleItemData>
        onResult(response.orElse(AIMusicStyleItemData()))
    }
}
