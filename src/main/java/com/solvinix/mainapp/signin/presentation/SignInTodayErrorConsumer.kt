/*
 * Replaces any error with an empty SignInTodayData and passes that to the callback instead.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.SignInTodayData
import io.reactivex.functions.Consumer

internal class SignInTodayErrorConsumer(private val onResponse: (SignInTodayData) -> Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(SignInTodayData())
    }
}
