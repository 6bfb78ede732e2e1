package com.solvinix.mainapp.aidraw.presentation.draw

import io.reactivex.functions.Consumer

internal object DrawParamsLoadErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Only the message is logged; a null message appears as the text null.
        g.a.a.b("loadDrawAllParamsNew==error==${error.message}")
    }
}
