package com.solvinix.mainapp.home.presentation.inspiration

import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabData
import io.reactivex.functions.Consumer

internal class TabErrorHandler<T>(val onResp: (InspirationTabData) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        // A throwable with no message is reported as error "error" instead of null.
        onResp.invoke(InspirationTabData(error = t.message ?: "error"))
    }
}
