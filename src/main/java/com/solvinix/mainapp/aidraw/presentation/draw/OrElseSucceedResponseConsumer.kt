package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * Passes the response, or a succeeded [SimpleResponse] when there is none, to [callback].
 */
internal class OrElseSucceedResponseConsumer<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * The value given to f carries succeed = true. A value that is not a throws before callback.
     */
    override fun accept(response: T) {
        val apiResult = response as a<SimpleResponse>
        callback(apiResult.f(SimpleResponse(succeed = true)))
    }
}
