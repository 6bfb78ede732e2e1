package com.solvinix.mainapp.subscription.bus

import com.android.base.app.aac.LiveBus

object SubscriptionBus : LiveBus()
