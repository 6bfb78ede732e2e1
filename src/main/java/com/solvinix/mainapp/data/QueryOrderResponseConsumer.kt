package com.solvinix.mainapp.data

import com.app.base.data.models.OrderInfo
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class QueryOrderResponseConsumer(private val resp: Function1<OrderInfo, Unit>)
    : Consumer<a<OrderInfo>> {
    /**
     * The callback gets f's return value; a new OrderInfo is built on every call.
     */
    override fun accept(result: a<OrderInfo>) {
        val data = result.f(OrderInfo())
        resp.invoke(data)
    }
}
