/*
 * Posts any payment failure to LiveDataBus, keyed by the page name, as an error Resource wrapping
 * the throwable.
 */
package com.solvinix.mainapp.data

import com.android.base.data.Resource
import com.app.base.livedata.base.LiveDataBus
import io.reactivex.functions.Consumer

internal class PayErrorConsumer(private val pageName: String) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        LiveDataBus.post(Resource.error<Any>(e), pageName)
    }
}
