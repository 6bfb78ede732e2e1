/*
 * Unwraps a draw detail result via orElse, with a fresh default InspirationDetailData as the
 * fallback, and passes it to onResp; the view model picks mode 0 for the isMJ request and mode 1
 * otherwise.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

class DetailResponseHandler<T>(private val mode: Int, val onResp: (InspirationDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Any mode other than 0 or 1 throws NullPointerException on every emission.
        when (mode) {
            0 -> {
                t as common.base.data.util.lang.optional.Optional<InspirationDetailData>
                onResp.invoke(t.orElse(InspirationDetailData()))
            }
            1 -> {
                t as common.base.data.util.lang.optional.Optional<InspirationDetailData>
                onResp.invoke(t.orElse(InspirationDetailData()))
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
