package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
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
        val apiResult = response as Optional<SimpleResponse>
        callback(apiResult.orElse(SimpleResponse()))
    }
}
