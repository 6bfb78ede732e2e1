/*
 * Unwraps a P draw detail result via orElse, with a fresh default InspirationDetailData as the
 * fallback, and passes it to onResp; unlike DetailResponseHandler it takes no mode.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

internal class PDrawDetailResponseHandler<T>(val onResp: (InspirationDetailData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<InspirationDetailData>
        onResp.invoke(t.orElse(InspirationDetailData()))
    }
}
