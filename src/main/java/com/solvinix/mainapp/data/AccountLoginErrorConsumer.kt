/*
 * Turns a failed login request into an error Resource holding the Throwable and posts it on
 * LiveDataBus for observers.
 */
package com.solvinix.mainapp.data

import com.android.base.data.Resource
import com.app.base.livedata.base.LiveDataBus
import io.reactivex.functions.Consumer

internal object AccountLoginErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LiveDataBus.post(Resource.Companion.error<Any>(t), "");
    }
}
