package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PublicConfigData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class PublicConfigResponseConsumer(
    private val onResponse: Function1<PublicConfigData, Unit>
) : Consumer<a<PublicConfigData>> {

    /**
     * The callback gets f's return value; a new PublicConfigData is built on every call.
     */
    override fun accept(result: a<PublicConfigData>) {
        onResponse.invoke(result.f(PublicConfigData()))
    }
}
