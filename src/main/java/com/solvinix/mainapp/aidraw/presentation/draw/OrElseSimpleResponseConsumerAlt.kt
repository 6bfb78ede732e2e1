package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * Passes the response, or an empty [SimpleResponse] when there is none, to [callback].
 */
internal class OrElseSimpleResponseConsumerAlt<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * A null or non-a response throws here, so callback is never called for it.
     */
    override fun accept(response: T) {
        val apiResult = response as a<SimpleResponse>
        callback(apiResult.f(SimpleResponse()))
    }
}
