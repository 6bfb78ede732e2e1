/*
 * Unwraps an Optional response and passes the value to the callback, so the callback always
 * receives data.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoTipData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * 视频提示词数据消费者 取出数据(为空时使用默认值)并转发给回调
 */
internal class TipDataConsumer<T : Any>(
        private val function: (T) -> Unit
) : Consumer<Optional<T>> {
    override fun accept(response: Optional<T>) {
        // An empty response becomes a fresh AIVideoTipData passed on as T.
        val fallbackData = AIVideoTipData() as T
        val data = response.orElse(fallbackData)
        function(data)
    }
}
