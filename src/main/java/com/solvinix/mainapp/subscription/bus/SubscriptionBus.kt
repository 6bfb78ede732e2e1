package com.solvinix.mainapp.subscription.bus

import com.android.base.app.aac.LiveBus

object SubscriptionBus : LiveBus() {
    /** The bus itself (callers write SubscriptionBus.liveBus.channel(key)). */
    val liveBus: LiveBus get() = this
}
