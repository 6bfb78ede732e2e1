/*
 * Cancel handler for DescribedTipDialog; calls openSubscribe with the same fixed
 * SubscribeBundleData that BuyLingliMoreAction uses for the TipDesc dialog.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class BuyLingliOnCancelAction(
    private val parent: DescribedTipConfigurator
) : () -> Unit {
    override fun invoke() {
        val bundle = SubscribeBundleData(
            1,
            "引导订阅"
        )
        parent.parent.mainNavigator.openSubscribe(bundle)
    }
}
