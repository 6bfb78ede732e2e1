package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ReportSaleInfoResponseConsumer(
    private val resp: Function1<SimpleResponse, Unit>
) :
    Consumer<a<SimpleResponse>> {

    /**
     * The callback gets f's return value; a new SimpleResponse is built on every call.
     */
    override fun accept(result: a<SimpleResponse>) {
        resp.invoke(result.f(SimpleResponse()))
    }
}
