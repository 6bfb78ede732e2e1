/*
 * Turns any error into an empty SignISucData, so the callback still gets a value.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.SignISucData
import io.reactivex.functions.Consumer

internal class SignInErrorConsumer(private val onResponse:(SignISucData)->Unit):Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(SignISucData())
    }
}
