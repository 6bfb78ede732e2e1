package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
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
        val apiResult = response as Optional<SimpleResponse>
        callback(apiResult.orElse(SimpleResponse(succeed = true)))
    }
}
