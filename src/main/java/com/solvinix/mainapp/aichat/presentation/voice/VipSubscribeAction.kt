/*
 * Confirm callback of the VIP tip dialog; opens the subscription screen through the fragment's
 * navigator with SubscribeBundleData(1, "引导订阅").
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class VipSubscribeAction(
    private val config: BuyVipTipConfig
) : () -> Unit {

    override fun invoke() {
        config.fragment.mMainNavigator.openSubscription(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
