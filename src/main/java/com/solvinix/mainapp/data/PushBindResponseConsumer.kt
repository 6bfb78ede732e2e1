package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * Stateless shared object; the response is ignored and nothing is passed on.
 */
internal object PushBindResponseConsumer : Consumer<a<SimpleResponse>> {
    override fun accept(result: a<SimpleResponse>) {

    }
}
