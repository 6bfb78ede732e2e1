/*
 * Reports a P draw list failure to onResp as an InspirationDrawListData whose error is the
 * throwable's message, or "error" when that is null.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import io.reactivex.functions.Consumer

internal class PDrawListErrorHandler<T>(val onResp: (InspirationDrawListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        onResp.invoke(InspirationDrawListData(error = t.message ?: "error"))
    }
}
