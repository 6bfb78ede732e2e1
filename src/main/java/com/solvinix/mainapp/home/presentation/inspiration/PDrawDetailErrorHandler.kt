/*
 * Reports a failure of the P draw detail request to onResp as an InspirationDetailData whose error
 * is the message, or "error" when that is null.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

internal class PDrawDetailErrorHandler<T>(val onResp: (InspirationDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        onResp.invoke(InspirationDetailData(error = t.message ?: "error"))
    }
}
