/*
 * Turns a throwable from a video extend request into an AIVideoItemData that carries an error code
 * and message, then passes it to the callback.
 */
package com.solvinix.mainapp.aivideo

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExtendErrorConsumer<T : Throwable>(
    private val callback: (AIVideoItemData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // The defaults -1 and an empty message are kept when the handler does not overwrite them.
        val errorCode = Ref.IntRef().apply { element = -1 }
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        // A throwable that is not an ApiErrorException casts to null here.
        AndroidUiUtils.ifNotNull(t as? ApiErrorException, ExtendVideoErrorHandler(errorCode, errorMsg))
        callback(AIVideoItemData(errorCode = errorCode.element, errorMsg = errorMsg.element))
    }
}
