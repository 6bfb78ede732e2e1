/*
 * Casts each emission to ApiResult and hands its SignInHomeData to the callback, with a fresh
 * SignInHomeData given to orElse as the fallback.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.SignInHomeData
import io.reactivex.functions.Consumer

internal class SignInHomeSuccessConsumer(private val onResponse: (SignInHomeData) -> Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse((t as ApiResult<SignInHomeData>).orElse(SignInHomeData()))
    }
}
