/*
 * Shared error consumer that wraps any throwable in an error Resource and passes it to
 * Util.showError.
 */
package com.solvinix.mainapp.aivideo

import com.android.base.data.Resource
import com.solvinix.mainapp.home.util.Util
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Util.showError(Resource.error(t))
    }
}
