package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.LoginResponseData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class PhoneLoginResponseConsumer (private val resp: Function1<LoginResponseData, Unit>) : Consumer<Optional<LoginResponseData>> {

    /**
     * The callback gets orElse's return value; a new LoginResponseData is built on every call.
     */
    override fun accept(result: Optional<LoginResponseData>) {
        val data = result.orElse(LoginResponseData())
        resp.invoke(data)
    }
}
