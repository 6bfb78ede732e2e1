/*
 * Maps any error, even null, to a SimpleResponse with isSuccess false and no code or message from
 * the throwable.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseFailureConsumer(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        this.callback(SimpleResponse(false))
    }
}
