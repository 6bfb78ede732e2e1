/*
 * Replaces any error with an empty SignInHomeData and passes that to the callback instead.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.SignInHomeData
import io.reactivex.functions.Consumer

internal class SignInHomeErrorConsumer(private val onResponse: (SignInHomeData) -> Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(SignInHomeData())
    }
}
