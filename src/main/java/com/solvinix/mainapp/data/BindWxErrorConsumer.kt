package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

/**
 * Turns any failure into a SimpleResponse so the callback runs on errors too.
 */
internal class BindWxErrorConsumer(private val resp: (SimpleResponse) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Code stays -1 and message stays empty unless the error is an ApiErrorException.
        var code = -1
        var msg = ""
        // Take code and message from an API error; other errors keep the defaults
        (it as? ApiErrorException)?.apply {
            code = this.code
            // A null message becomes an empty string.
            msg = this.message ?: ""
        }
        // The first argument is false for every error.
        resp(SimpleResponse(false, code, msg))
    }
}
