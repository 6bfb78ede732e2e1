/*
 * Casts each emission to ApiResult and hands its SignISucData to the callback, with a fresh
 * SignISucData given to orElse as the fallback.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.SignISucData
import io.reactivex.functions.Consumer

internal class SignInSuccessConsumer(private val onResponse:(SignISucData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse((t as ApiResult<SignISucData>).orElse(
            SignISucData()))
    }
}
