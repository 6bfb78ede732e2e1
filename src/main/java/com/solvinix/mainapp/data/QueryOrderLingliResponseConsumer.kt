package com.solvinix.mainapp.data

import com.app.base.data.models.OrderInfoLingli
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class QueryOrderLingliResponseConsumer(private val resp: Function1<OrderInfoLingli, Unit>)
    : Consumer<a<OrderInfoLingli>> {
    /**
     * The callback gets f's return value; a new OrderInfoLingli is built on every call.
     */
    override fun accept(result: a<OrderInfoLingli>) {
        val info = result.f(OrderInfoLingli())
        resp.invoke(info)
    }
}
