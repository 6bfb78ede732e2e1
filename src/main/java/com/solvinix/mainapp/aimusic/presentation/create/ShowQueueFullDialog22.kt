package com.solvinix.mainapp.aimusic.presentation.create

class ShowQueueFullDialog22(private val this_: ShowQueueFullDialog2) : Function0<Unit> {
    override fun invoke() {
        // Cancelling still shows the queue-full tip, with ads suppressed.
        this_.fragment.mainNavigator.showQueueFullTip(noAds = true)
    }
}
