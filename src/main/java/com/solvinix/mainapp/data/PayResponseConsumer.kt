package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.WxPayInfo
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class PayResponseConsumer (private val resp: Function1<WxPayInfo, Unit>) : Consumer<Optional<WxPayInfo>> {

    /**
     * The callback gets orElse's return value; a new WxPayInfo is built on every call.
     */
    override fun accept(result: Optional<WxPayInfo>) {
        val info = result.orElse(WxPayInfo())
        resp.invoke(info)
    }
}
