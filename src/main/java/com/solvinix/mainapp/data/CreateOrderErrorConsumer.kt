/*
 * On any request error, gives the callback a freshly built NorOrderInfo, discarding the Throwable.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.NorOrderInfo
import io.reactivex.functions.Consumer

internal class CreateOrderErrorConsumer(private val resp: (NorOrderInfo) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        resp(NorOrderInfo())
    }
}
