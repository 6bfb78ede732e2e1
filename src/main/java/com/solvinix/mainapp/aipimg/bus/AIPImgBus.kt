package com.solvinix.mainapp.aipimg.bus

import com.android.base.app.aac.LiveBus

/**
 * AI绘图 适用事件总线
 */
object AIPImgBus: LiveBus() {
    /** The bus itself, under the names its callers use. */
    val instance: LiveBus get() = this
    val liveBus: LiveBus get() = this
}
