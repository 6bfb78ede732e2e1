/*
 * A stateless singleton that wraps each error as an error Resource and shows it through Util.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.base.data.Resource
import com.solvinix.mainapp.home.util.Util
import io.reactivex.functions.Consumer

object ErrorResourceConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Util.Companion.showError(Resource.Companion.error(error))
    }
}
