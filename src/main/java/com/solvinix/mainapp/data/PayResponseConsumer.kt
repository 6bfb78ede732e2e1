package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.WxPayInfo
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class PayResponseConsumer (private val resp: Function1<WxPayInfo, Unit>) : Consumer<a<WxPayInfo>> {

    /**
     * The callback gets f's return value; a new WxPayInfo is built on every call.
     */
    override fun accept(result: a<WxPayInfo>) {
        val info = result.f(WxPayInfo())
        resp.invoke(info)
    }
}
