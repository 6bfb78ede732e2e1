/*
 * Error consumer for pImgSpeed; it reports SimpleResponse(false) with the code and message taken
 * from an ApiErrorException.
 */
package com.solvinix.mainapp.aipimg

import cn.gravity.android.AndroidUiUtils

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException

import io.reactivex.functions.Consumer

internal class PImgSpeedErrorHandler<T>(val onResponse: (SimpleResponse) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        // Any other Throwable leaves these values, so it reports code -1 and an empty message.
        var code: Int = -1
        var message = ""
        AndroidUiUtils.ifNotNull(throwable as? ApiErrorException) { e ->
            code = e.code
            message = e.message
        }
        onResponse(SimpleResponse(false, code, message))
    }
}
