package com.solvinix.mainapp.data

import com.solvinix.mainapp.subscription.data.SubscribeReduceCodeData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class QueryReduceCodeResponseConsumer(private val resp: Function1<SubscribeReduceCodeData, Unit>)
    : Consumer<a<SubscribeReduceCodeData>> {
    /**
     * The callback gets f's return value; a new SubscribeReduceCodeData is built on every call, so
     * callers always receive an instance.
     */
    override fun accept(result: a<SubscribeReduceCodeData>) {
        resp.invoke(result.f(SubscribeReduceCodeData()))
    }
}
