package com.solvinix.mainapp.aidraw.presentation.draw

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

/**
 * Reports a failed request, with the code and message of an [ApiErrorException] if there is one.
 */
internal class ApiErrorDrawSpeedHandler<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * A non-Throwable error fails the cast. Unless the block passed to AndroidUiUtils.ifNotNull runs, callback gets
     * code -1 and an empty message.
     */
    override fun accept(error: T) {
        val throwable = error as Throwable
        var errorCode = -1
        var errorMsg = ""
        AndroidUiUtils.ifNotNull(throwable as? ApiErrorException) { e: ApiErrorException ->
            errorCode = e.code
            // A null exception message is reported as an empty string.
            errorMsg = e.message ?: ""
        }
        callback(SimpleResponse(false, errorCode, errorMsg))
    }
}
