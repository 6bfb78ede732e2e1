package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal object RefreshTokenResponseConsumer : Consumer<a<SimpleResponse>> {
    /**
     * The response is ignored; nothing is passed on from a token refresh.
     */
    override fun accept(result: a<SimpleResponse>) {
    }
}
