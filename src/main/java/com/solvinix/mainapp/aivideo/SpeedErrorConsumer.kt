/*
 * Converts a throwable from a speed request into a failed SimpleResponse that carries an error
 * code and message, then passes it to the callback.
 */
package com.solvinix.mainapp.aivideo

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SpeedErrorConsumer<T : Throwable>(
    private val callback: (SimpleResponse) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // Defaults of -1 and "" survive when the handler does not overwrite them.
        val errorCode = Ref.IntRef().apply { element = -1 }
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        // The cast is null for any throwable that is not an ApiErrorException.
        AndroidUiUtils.ifNotNull(t as? ApiErrorException, SpeedVideoErrorHandler(errorCode, errorMsg))
        // The response is always built with false, whatever code and message end up in the refs.
        callback(SimpleResponse(false, errorCode.element, errorMsg.element))
    }
}
