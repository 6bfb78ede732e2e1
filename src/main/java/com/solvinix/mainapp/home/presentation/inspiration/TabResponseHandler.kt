/*
 * Unwraps the tag list result via orElse, falling back to a fresh default InspirationTabData, and
 * passes it to onResp, which TabErrorHandler also feeds on failure.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabData
import io.reactivex.functions.Consumer

internal class TabResponseHandler<T>(val onResp: (InspirationTabData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<InspirationTabData>
        onResp.invoke(t.orElse(InspirationTabData()))
    }
}
