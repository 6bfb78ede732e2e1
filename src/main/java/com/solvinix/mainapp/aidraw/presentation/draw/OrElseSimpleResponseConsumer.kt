package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * Passes the response, or an empty [SimpleResponse] when there is none, to [callback].
 */
internal class OrElseSimpleResponseConsumer<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * Only the raw type Optional is checked at runtime, not its type argument; any other value throws
     * before callback runs.
     */
    override fun accept(response: T) {
        val apiResult = response as Optional<SimpleResponse>
        callback(apiResult.orElse(SimpleResponse()))
    }
}
