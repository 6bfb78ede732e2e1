/*
 * Turns an RxJava error into a failed SimpleResponse, with the code and message gathered by
 * UpdatePublicErrorHandler into Ref boxes that both share.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UpdatePublicErrorConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        val code = Ref.IntRef()
        // The values -1 and "" stay unless the handler overwrites them; the handler also maps a
        // null message to "".
        code.element = -1
        val msg = Ref.ObjectRef<String>()
        msg.element = ""
        // Passes null when the error is not an ApiErrorException
        AndroidUiUtils.ifNotNull(it as? ApiErrorException, UpdatePublicErrorHandler(code, msg))
        // isSuccess is false on every path, whatever code the handler stored.
        this.callback(SimpleResponse(false, code.element, msg.element))
    }
}
