/*
 * Turns an RxJava error into an AIMusicCreateData whose code and message come from
 * UploadMusicErrorHandler through Ref boxes shared with this method.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UploadMusicErrorConsumer(
    private val callback: (AIMusicCreateData) -> Unit,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        val code = Ref.IntRef()
        // -1 and "" remain unless the handler writes; when it does, a null message becomes
        // "error", not "".
        code.element = -1
        val msg = Ref.ObjectRef<String>()
        msg.element = ""
        // Passes null when the error is not an ApiErrorException
        AndroidUiUtils.ifNotNull(it as? ApiErrorException, UploadMusicErrorHandler(code, msg))
        // The boxes are read once z0 returns, so only earlier writes count.
        this.callback(AIMusicCreateData(errorCode = code.element, error = msg.element))
    }
}
