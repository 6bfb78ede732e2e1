/*
 * Turns a stream error into an AudioData result for the callback, carrying an error code and
 * message, and skips the callback in one detailed case.
 */
package com.solvinix.mainapp.aichat.presentation

import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aichat.data.AudioData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ChatSpeechErrorConsumer(internal val callback: (Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // These defaults stay when the throwable is not an ApiErrorException; for example, an
        // IOException yields AudioData with code -1 and an empty message.
        val errorCode = Ref.IntRef().apply { element = -1 }
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        val errorDetail = Ref.ObjectRef<String>().apply { element = "" }
        // The three refs go to ChatSpeechErrorCapture so that anything it writes into them is read
        // back below.
        AndroidUiUtils.ifNotNull(t as? ApiErrorException, ChatSpeechErrorCapture(this, errorCode, errorMsg, errorDetail))
        // A 2011 error that carries details has already gone out with its pay data
        if (errorCode.element != 2011 || errorDetail.element.isEmpty()) {
            // Reached unless the code is 2011 with a non-empty detail, so a 2011 error with an
            // empty detail still reports.
            callback(AudioData(errorCode = errorCode.element, errorMsg = errorMsg.element))
        }
    }
}
