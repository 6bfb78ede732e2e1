/*
 * Replaces any sale info report error with a default SimpleResponse for the callback and discards
 * the throwable.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class ReportSaleInfoErrorConsumer(private val resp: Function1<SimpleResponse, Unit>) :
    Consumer<Throwable> {

    override fun accept(e: Throwable) {
        resp.invoke(SimpleResponse())
    }
}
