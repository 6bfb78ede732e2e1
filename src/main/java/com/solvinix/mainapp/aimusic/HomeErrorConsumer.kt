/*
 * Turns a stream error into an AIMusicHomeData with errorMsg and errorCode, handing the refs to
 * MusicHomeErrorHandler for ApiErrorException errors.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aimusic.data.AIMusicHomeData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class HomeErrorConsumer(private val onResult: (AIMusicHomeData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        // 错误处理
        val errorCode = Ref.IntRef()
        errorCode.element = -1
        val errorMsg = Ref.ObjectRef<String>()
        errorMsg.element = ""
        // Non-API errors cast to null; the refs start at -1 and empty, and onResult receives
        // whatever they hold afterwards.
        AndroidUiUtils.ifNotNull(error as? ApiErrorException, MusicHomeErrorHandler(
            errorCode,
            errorMsg
        ))
        onResult(AIMusicHomeData(errorMsg = errorMsg.element, errorCode = errorCode.element))
    }
}
