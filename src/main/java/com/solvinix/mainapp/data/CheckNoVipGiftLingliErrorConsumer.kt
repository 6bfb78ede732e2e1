/*
 * On any request error, hands the callback a freshly built CheckNoVipGiftLingliData, dropping the
 * Throwable.
 */
package com.solvinix.mainapp.data

import com.app.base.data.models.CheckNoVipGiftLingliData
import io.reactivex.functions.Consumer

internal class CheckNoVipGiftLingliErrorConsumer(private val resp: (CheckNoVipGiftLingliData) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        resp(CheckNoVipGiftLingliData())
    }
}
