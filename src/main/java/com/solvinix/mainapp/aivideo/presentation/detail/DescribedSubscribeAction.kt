/*
 * Cancel action of the subscribed-user dialog; it opens the subscribe screen with the same bundle
 * VipSubscribeAction and TipDescSubscribeAction use.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class DescribedSubscribeAction(private val callback: BuyLingliTipCallback) : () -> Unit {
    override fun invoke() {
        callback.fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
