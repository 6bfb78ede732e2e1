package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class ReportSaleInfoResponseConsumer(
    private val resp: Function1<SimpleResponse, Unit>
) :
    Consumer<Optional<SimpleResponse>> {

    /**
     * The callback gets orElse's return value; a new SimpleResponse is built on every call.
     */
    override fun accept(result: Optional<SimpleResponse>) {
        resp.invoke(result.orElse(SimpleResponse()))
    }
}
