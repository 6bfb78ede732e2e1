package com.solvinix.mainapp.data

import com.app.base.data.models.OrderInfo
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class QueryOrderResponseConsumer(private val resp: Function1<OrderInfo, Unit>)
    : Consumer<Optional<OrderInfo>> {
    /**
     * The callback gets orElse's return value; a new OrderInfo is built on every call.
     */
    override fun accept(result: Optional<OrderInfo>) {
        val data = result.orElse(OrderInfo())
        resp.invoke(data)
    }
}
