/*
 * Cancel handler set by BuyLingliTipConfigurator: opens the subscribe screen with a fixed
 * SubscribeBundleData (1 plus a constant label).
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class BuyLingliCancelAction(
    private val outer: BuyLingliTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val data = SubscribeBundleData(1, "\u5f15\u5bfc\u8ba2\u9605")
        outer.outer.mainNavigator.openSubscribe(data)
    }
}
