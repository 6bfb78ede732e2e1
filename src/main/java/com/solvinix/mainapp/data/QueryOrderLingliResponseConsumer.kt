package com.solvinix.mainapp.data

import com.app.base.data.models.OrderInfoLingli
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class QueryOrderLingliResponseConsumer(private val resp: Function1<OrderInfoLingli, Unit>)
    : Consumer<Optional<OrderInfoLingli>> {
    /**
     * The callback gets orElse's return value; a new OrderInfoLingli is built on every call.
     */
    override fun accept(result: Optional<OrderInfoLingli>) {
        val info = result.orElse(OrderInfoLingli())
        resp.invoke(info)
    }
}
