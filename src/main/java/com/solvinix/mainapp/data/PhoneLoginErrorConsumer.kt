/*
 * Turns any phone login failure into a default LoginResponseData for the callback and discards the
 * throwable.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.LoginResponseData
import io.reactivex.functions.Consumer

internal class PhoneLoginErrorConsumer(private val resp: Function1<LoginResponseData, Unit>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        val data = LoginResponseData()
        resp.invoke(data)
    }
}
