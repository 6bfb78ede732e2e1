/*
 * Ignores the received item and always passes a newly constructed DrawMessageData to callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessageData
import io.reactivex.functions.Consumer

internal class DrawMessageDataErrorConsumer<T>(private val callback: (DrawMessageData) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        callback(DrawMessageData())
    }
}
