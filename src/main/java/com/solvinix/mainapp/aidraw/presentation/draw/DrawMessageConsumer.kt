/*
 * Casts the item to a<DrawMessage>, calls f with a new DrawMessage, and passes what f returns to
 * callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessage
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class DrawMessageConsumer<T>(private val callback: (DrawMessage) -> Unit): Consumer<T>{
    override fun accept(it: T) { //获取结果值
        val result = (it as a<DrawMessage>).f(DrawMessage()) //请求结果判断
        callback(result)
    }
}
