package com.app.base.player.ui

import io.reactivex.functions.Consumer
import logger.core.XLogger

/** A failed metadata read only leaves the size as the engine reports it. */
internal object VideoInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        XLogger.d("video size read failed: $error")
    }
}
