package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessageData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * Passes the message data, or an empty [DrawMessageData] when there is none, to [callback].
 */
internal class OrElseDrawMessageConsumer<T>(
    private val callback: (DrawMessageData) -> Unit,
) : Consumer<T> {
    override fun accept(response: T) {
        // A response that is not a throws here, and callback is not called.
        val apiResult = response as Optional<DrawMessageData>
        val messageData = apiResult.orElse(DrawMessageData())
        callback(messageData)
    }
}
