package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * Passes the response, or an empty [SimpleResponse] when there is none, to [callback].
 */
internal class OrElseSimpleResponseConsumerThird<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * The cast checks only Optional; a wrong type argument surfaces later, not here.
     */
    override fun accept(response: T) {
        val apiResult = response as Optional<SimpleResponse>
        callback(apiResult.orElse(SimpleResponse()))
    }
}
