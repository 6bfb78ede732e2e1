package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 列表处理器
 */
class ListResultConsumer(private val onResult: (AIMusicListData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and
        // AIMusicListData is not checked.
        val response = t as Optional<AIMusicListData>
        onResult(response.orElse(AIMusicListData()))
    }
}
