package com.solvinix.mainapp.data

import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal object SendCardClickResponseConsumer : Consumer<Optional<Any>> {
    /**
     * The response content is ignored entirely.
     */
    override fun accept(result: Optional<Any>) {
    }
}
