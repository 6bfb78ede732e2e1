/*
 * Converts an RxJava error into an AIMusicCreateData whose code and message are filled in by
 * SplitMusicErrorHandler through Ref boxes shared with this method.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CreateDataErrorConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorCode = Ref.IntRef()
        // The defaults -1 and "" reach the callback unless the handler overwrites them.
        errorCode.element = -1
        val msg = Ref.ObjectRef<String>()
        msg.element = ""
        // Passes null when the error is not an ApiErrorException
        AndroidUiUtils.ifNotNull(throwable as? ApiErrorException, SplitMusicErrorHandler(errorCode, msg))
        // The boxes are read right after z0 returns, so only writes made by then are seen here.
        callback(AIMusicCreateData(errorCode = errorCode.element, error = msg.element))
    }
}
