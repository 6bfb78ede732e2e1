/*
 * On any request error, passes the callback a fresh ModelLingliDescData and drops the Throwable.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.ModelLingliDescData
import io.reactivex.functions.Consumer

internal class LingliDescErrorConsumer(private val resp: (ModelLingliDescData) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        resp(ModelLingliDescData())
    }
}
