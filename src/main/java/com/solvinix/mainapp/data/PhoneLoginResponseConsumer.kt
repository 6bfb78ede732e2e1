package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.LoginResponseData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class PhoneLoginResponseConsumer (private val resp: Function1<LoginResponseData, Unit>) : Consumer<a<LoginResponseData>> {

    /**
     * The callback gets f's return value; a new LoginResponseData is built on every call.
     */
    override fun accept(result: a<LoginResponseData>) {
        val data = result.f(LoginResponseData())
        resp.invoke(data)
    }
}
