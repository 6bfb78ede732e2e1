/*
 * Turns a failure into a PromptData carrying an error code and message for the callback.
 */
package com.solvinix.mainapp.aichat.presentation

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aichat.data.PromptData
import io.reactivex.functions.Consumer

internal class PromptErrorHandler<T> (
    val callback: ((PromptData) -> Unit)
): Consumer<T> {
    override fun accept(it: T) {
        val throwable = it as Throwable
        // The callback receives these defaults of -1 and an empty message unless the lambda below
        // runs and overwrites them.
        var errorCode = -1
        var errorMsg = ""
        AndroidUiUtils.ifNotNull(
            throwable as? ApiErrorException,
            {
                errorCode = it.code
                errorMsg = it.message ?: ""
            }
        )
        callback.invoke(
            PromptData(errorCode = errorCode, errorMsg = errorMsg)
        )
    }
}
