package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicHomeData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

class HomeResultConsumer(private val onResult: (AIMusicHomeData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // Unchecked cast: a value that is not an `a` throws ClassCastException, and
        // AIMusicHomeData is not checked.
        val response = t as a<AIMusicHomeData>
        onResult(response.f(AIMusicHomeData()))
    }
}
