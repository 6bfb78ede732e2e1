package com.solvinix.mainapp.aichat.presentation

import cn.gravity.android.l
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aichat.data.AudioData
import io.reactivex.functions.Consumer

class ChatSpeechErrorConsumer(private val callback: (Any?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        var errorCode = -1
        var errorMsg = ""
        var errorDetail = ""
        // Detail is read only for the 2011 check below.
        l.z0(t as? ApiErrorException) { e ->
            errorCode = e.code
            errorMsg = e.message ?: ""
            errorDetail = e.data ?: ""
        }
        // A 2011 error that carries details is not passed on
        if (errorCode != 2011 || errorDetail.isEmpty()) {
            // Callers never hear of a dropped 2011 error; nothing else is sent.
            callback(AudioData(errorCode = errorCode, errorMsg = errorMsg))
        }
    }
}
