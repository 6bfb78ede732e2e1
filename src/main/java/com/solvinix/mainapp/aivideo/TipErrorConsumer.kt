/*
 * Error consumer that ignores the throwable and gives the callback a newly built default
 * AIVideoTipData.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoTipData
import io.reactivex.functions.Consumer

internal class TipErrorConsumer<T : Throwable>(
    private val callback: (AIVideoTipData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        callback(AIVideoTipData())
    }
}
