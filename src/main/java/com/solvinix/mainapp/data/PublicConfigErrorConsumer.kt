/*
 * Whenever the stream fails, passes a freshly built default PublicConfigData to the callback and
 * drops the error.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PublicConfigData
import io.reactivex.functions.Consumer

internal class PublicConfigErrorConsumer(
    private val onResponse: Function1<PublicConfigData, Unit>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onResponse.invoke(PublicConfigData())
    }
}
