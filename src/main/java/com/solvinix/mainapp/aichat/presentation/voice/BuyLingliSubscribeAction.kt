/*
 * Cancel callback of the described tip dialog; opens the subscription screen through the host
 * fragment's navigator with SubscribeBundleData(1, "引导订阅").
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class BuyLingliSubscribeAction(
    private val host: BuyLingliTipConfig
) : () -> Unit {

    override fun invoke() {
        host.fragment.mMainNavigator.openSubscription(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
