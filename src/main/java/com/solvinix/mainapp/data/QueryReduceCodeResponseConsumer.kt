package com.solvinix.mainapp.data

import com.solvinix.mainapp.subscription.data.SubscribeReduceCodeData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class QueryReduceCodeResponseConsumer(private val resp: Function1<SubscribeReduceCodeData, Unit>)
    : Consumer<Optional<SubscribeReduceCodeData>> {
    /**
     * The callback gets orElse's return value; a new SubscribeReduceCodeData is built on every call, so
     * callers always receive an instance.
     */
    override fun accept(result: Optional<SubscribeReduceCodeData>) {
        resp.invoke(result.orElse(SubscribeReduceCodeData()))
    }
}
