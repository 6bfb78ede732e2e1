package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicHomeData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class HomeResultConsumer(private val onResult: (AIMusicHomeData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `Optional` throws ClassCastException, and
        // AIMusicHomeData is not checked.
        val response = t as Optional<AIMusicHomeData>
        onResult(response.orElse(AIMusicHomeData()))
    }
}
