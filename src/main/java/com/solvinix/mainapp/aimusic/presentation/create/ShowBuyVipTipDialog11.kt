/*
 * Confirm action for the VIP tip dialog: it reaches the fragment through its owner and opens
 * subscription with category 1.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class ShowBuyVipTipDialog11(private val this_: ShowBuyVipTipDialog1) : Function0<Unit> {
    override fun invoke() {
        this_.fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
