/*
 * Unwraps a draw list result via orElse, falling back to a fresh default InspirationDrawListData,
 * and passes it to onResp, which DrawListErrorHandler also feeds on failure.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import io.reactivex.functions.Consumer

internal class DrawListResponseHandler<T>(val onResp: (InspirationDrawListData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as common.base.data.util.lang.optional.Optional<InspirationDrawListData>
        onResp.invoke(t.orElse(InspirationDrawListData()))
    }
}
