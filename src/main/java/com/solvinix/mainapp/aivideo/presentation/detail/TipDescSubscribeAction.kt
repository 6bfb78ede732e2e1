/*
 * More action of the count dialog; it opens the subscribe screen with the same bundle the other
 * subscribe actions use.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class TipDescSubscribeAction(private val callback: BuyLingliTipCallback) : () -> Unit {
    override fun invoke() {
        callback.fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
