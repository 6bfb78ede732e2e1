package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PublicConfigData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class PublicConfigResponseConsumer(
    private val onResponse: Function1<PublicConfigData, Unit>
) : Consumer<Optional<PublicConfigData>> {

    /**
     * The callback gets orElse's return value; a new PublicConfigData is built on every call.
     */
    override fun accept(result: Optional<PublicConfigData>) {
        onResponse.invoke(result.orElse(PublicConfigData()))
    }
}
