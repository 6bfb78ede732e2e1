/*
 * Confirm handler of the two-button queue-full dialog: opens the subscribe screen with the same
 * fixed SubscribeBundleData as the purchase tips.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class QueueFullBuyAction(
    private val outer: QueueFullSecondaryConfigurator
) : () -> Unit {

    override fun invoke() {
        val data = SubscribeBundleData(1, "\u5f15\u5bfc\u8ba2\u9605")
        outer.outer.mainNavigator.openSubscribe(data)
    }
}
