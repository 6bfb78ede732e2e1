/*
 * On failure, hands the callback a SubscribeReduceCodeData whose errorMsg is the throwable's
 * message, or an empty string when that message is null.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.subscription.data.SubscribeReduceCodeData
import io.reactivex.functions.Consumer

internal class QueryReduceCodeErrorConsumer(private val resp: Function1<SubscribeReduceCodeData, Unit>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        resp.invoke(SubscribeReduceCodeData(errorMsg = e.message?:""))
    }
}
