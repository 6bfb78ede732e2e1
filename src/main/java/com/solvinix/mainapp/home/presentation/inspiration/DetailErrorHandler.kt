/*
 * Reports a draw detail failure to onResp as an InspirationDetailData whose error is the
 * throwable's message, or "error" when the message is null.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

class DetailErrorHandler<T>(private val mode: Int, val onResp: (InspirationDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Modes 0 and 1 take the same path; any other mode throws NullPointerException only when
        // an error actually arrives, not when the handler is constructed.
        when (mode) {
            0 -> {
                t as Throwable
                onResp.invoke(InspirationDetailData(error = t.message ?: "error"))
            }
            1 -> {
                t as Throwable
                onResp.invoke(InspirationDetailData(error = t.message ?: "error"))
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
