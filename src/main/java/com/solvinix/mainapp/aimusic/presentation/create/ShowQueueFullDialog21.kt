package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class ShowQueueFullDialog21(private val this_: ShowQueueFullDialog2) : Function0<Unit> {
    override fun invoke() {
        this_.fragment.queueFullDialog?.dismiss()
        // Same subscription entry, category 1 and source label, as the VIP tip confirm.
        this_.fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
