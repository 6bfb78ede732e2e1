/*
 * Maps a stream error to an AIMusicCreateData holding an error code and message, which
 * CreateMusicErrorHandler fills in from an ApiErrorException.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错误处理器
 */
class CreateMusicErrorConsumer(private val onResult: (AIMusicCreateData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        // 错误处理
        val errorCode = Ref.IntRef()
        errorCode.element = -1
        val errorMsg = Ref.ObjectRef<String>()
        errorMsg.element = ""
        // A non-API error casts to null, so unless the handler runs onResult sees errorCode -1 and
        // an empty error.
        AndroidUiUtils.ifNotNull(error as? ApiErrorException, CreateMusicErrorHandler(
            errorCode,
            errorMsg
        ))
        onResult(AIMusicCreateData(error = errorMsg.element, errorCode = errorCode.element))
    }
}
