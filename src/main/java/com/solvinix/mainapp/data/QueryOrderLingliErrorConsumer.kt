/*
 * On any order query error, hands the callback a default OrderInfoLingli and drops the throwable.
 */
package com.solvinix.mainapp.data

import com.app.base.data.models.OrderInfoLingli
import io.reactivex.functions.Consumer

internal class QueryOrderLingliErrorConsumer(private val resp: Function1<OrderInfoLingli, Unit>)
    : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        resp.invoke(OrderInfoLingli())
    }
}
