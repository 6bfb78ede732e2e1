/*
 * Converts a throwable from a public update into a failed SimpleResponse that carries an error
 * code and message, then passes it to the callback.
 */
package com.solvinix.mainapp.aivideo

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UpdatePublicErrorConsumer<T : Throwable>(
    private val callback: (SimpleResponse) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // The defaults -1 and "" are what the callback gets if the handler leaves the refs alone.
        val errorCode = Ref.IntRef().apply { element = -1 }
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        // The safe cast passes null for any non-API throwable.
        AndroidUiUtils.ifNotNull(t as? ApiErrorException, UpdatePublicErrorHandler(errorCode, errorMsg))
        // The success flag is always false here; only the code and message vary.
        callback(SimpleResponse(false, errorCode.element, errorMsg.element))
    }
}
