/*
 * Turns any stream error into a plain failed SimpleResponse and drops the error itself.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

/**
 * Reports a failed request on any error.
 */
internal class ErrorCodeSixHandlerAlt<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    override fun accept(error: T) {
        // Unlike the ApiError handlers, no code or message is read from the error.
        callback(SimpleResponse(succeed = false))
    }
}
