/*
 * Turns any exchange failure into an unsuccessful SimpleResponse carrying the error message.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class ExchangeVipCodeErrorConsumer(private val onResponse: (SimpleResponse) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // The code is fixed at 0 rather than read from the error; a null message becomes an empty
        // string.
        onResponse(SimpleResponse(false, 0, it.message ?: ""))
    }
}
