/*
 * More handler of the described tip: opens the subscribe screen with the same fixed
 * SubscribeBundleData the other subscribe actions use.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class BuyLingliDescMoreAction(
    private val outer: BuyLingliDescTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val data = SubscribeBundleData(1, "\u5f15\u5bfc\u8ba2\u9605")
        outer.outer.mainNavigator.openSubscribe(data)
    }
}
