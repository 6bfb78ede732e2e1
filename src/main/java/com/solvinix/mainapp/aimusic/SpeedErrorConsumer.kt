/*
 * Wraps a stream error in a SimpleResponse built from false, an error code and a message, with
 * MusicSpeedErrorHandler given the refs for ApiErrorException errors.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错误处理器
 */
class SpeedErrorConsumer(private val onResult: (SimpleResponse?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        // 错误处理
        val errorCode = Ref.IntRef()
        errorCode.element = -1
        val errorMsg = Ref.ObjectRef<String>()
        errorMsg.element = ""
        AndroidUiUtils.ifNotNull(error as? ApiErrorException, MusicSpeedErrorHandler(
            errorCode,
            errorMsg
        ))
        // Unless the handler runs, the code stays -1 and the message stays empty.
        onResult(SimpleResponse(false, errorCode.element, errorMsg.element))
    }
}
