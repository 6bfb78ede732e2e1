/*
 * Casts each emission to ApiResult and passes its SignInTodayData to the callback, with a fresh
 * SignInTodayData given to orElse as the fallback.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.SignInTodayData
import io.reactivex.functions.Consumer

internal class SignInTodaySuccessConsumer(private val onResponse: (SignInTodayData) -> Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse((t as ApiResult<SignInTodayData>).orElse(SignInTodayData()))
    }
}
