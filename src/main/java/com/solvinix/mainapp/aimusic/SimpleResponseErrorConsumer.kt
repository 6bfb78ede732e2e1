/*
 * Reports any error, null included, as a SimpleResponse with isSuccess false; the throwable's code
 * and message are dropped.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        this.callback(SimpleResponse(false))
    }
}
