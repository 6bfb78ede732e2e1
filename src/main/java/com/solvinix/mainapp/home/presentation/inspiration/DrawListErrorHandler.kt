/*
 * Turns a draw list failure into an InspirationDrawListData holding the throwable's message and
 * passes it to onResp; listInspirationDrawByTag pairs it with DrawListResponseHandler.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import io.reactivex.functions.Consumer

internal class DrawListErrorHandler<T>(val onResp: (InspirationDrawListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        // An exception with a null message yields InspirationDrawListData(error = "error").
        onResp.invoke(InspirationDrawListData(error = t.message ?: "error"))
    }
}
