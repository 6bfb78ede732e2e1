/*
 * Turns any error into a failed SimpleResponse for the callback, with the code and message filled
 * only when the throwable is an ApiErrorException.
 */
package com.solvinix.mainapp.aichat.presentation

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

class UpdatePublicErrorConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Other throwables leave these in place, for example an IOException gives
        // SimpleResponse(false, -1, ""), and a null message becomes "".
        var errorCode = -1
        var errorMsg = ""
        AndroidUiUtils.ifNotNull(t as? ApiErrorException) { e ->
            errorCode = e.code
            errorMsg = e.message ?: ""
        }
        callback(SimpleResponse(false, errorCode, errorMsg))
    }
}
