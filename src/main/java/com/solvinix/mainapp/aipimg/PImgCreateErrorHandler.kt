/*
 * Error consumer for pImgCreate that reports one AIPImgCreateData carrying the error code and
 * message. It uses -1 and an empty message when the error is not an ApiErrorException.
 */
package com.solvinix.mainapp.aipimg

import android.text.TextUtils

import cn.gravity.android.AndroidUiUtils

import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aipimg.data.AIPImgCreateData

import io.reactivex.functions.Consumer

internal class PImgCreateErrorHandler<T>(val onResponse: (AIPImgCreateData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        var code: Int = -1
        var message = ""
        var jsonData = ""
        AndroidUiUtils.ifNotNull(throwable as? ApiErrorException) { e ->
            code = e.code
            message = e.message
            jsonData = e.data
            // Code 2011 with non-empty data is answered here, and the matching check below then
            // returns early. Code 2011 with empty data, or any other code, is answered by the
            // final call instead.
            if (code == 2011 && !TextUtils.isEmpty(e.data)) {
                onResponse(
                    AIPImgCreateData(
                        errorCode = code, errorMsg = message
                    )
                )
            }
        }
        // code 2011 with data has already been delivered above
        if ((code == 2011 && jsonData.isNotEmpty())) return
        onResponse(AIPImgCreateData(errorCode = code, errorMsg = message))
    }
}
