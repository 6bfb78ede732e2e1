/*
 * Drops the result of a chat click request; the cast checks only for Optional, because its type
 * argument is erased at runtime.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class ChatClickSuccessHandler<T> : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<SimpleResponse>
    }

    companion object {
        val instance = ChatClickSuccessHandler<Any>()
    }
}
