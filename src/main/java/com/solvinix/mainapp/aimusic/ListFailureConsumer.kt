/*
 * Maps errors the same way as ListErrorConsumer: a Throwable becomes an AIMusicListData carrying
 * its message, falling back to "error" if null.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import io.reactivex.functions.Consumer

/**
 * 错误处理器
 */
class ListFailureConsumer(private val onResult: (AIMusicListData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        onResult(AIMusicListData(error = error.message ?: "error"))
    }
}
