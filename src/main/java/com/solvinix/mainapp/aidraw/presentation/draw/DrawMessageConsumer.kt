/*
 * Casts the item to Optional<DrawMessage>, calls orElse with a new DrawMessage, and passes what f returns to
 * callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessage
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class DrawMessageConsumer<T>(private val callback: (DrawMessage) -> Unit): Consumer<T>{
    override fun accept(it: T) { //获取结果值
        val result = (it as Optional<DrawMessage>).orElse(DrawMessage()) //请求结果判断
        callback(result)
    }
}
