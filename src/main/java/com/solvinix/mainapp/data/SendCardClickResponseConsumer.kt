package com.solvinix.mainapp.data

import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal object SendCardClickResponseConsumer : Consumer<a<Any>> {
    /**
     * The response content is ignored entirely.
     */
    override fun accept(result: a<Any>) {
    }
}
