/*
 * More handler for the TipDesc dialog; calls openSubscribe on the fragment's navigator with a
 * fixed SubscribeBundleData.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class BuyLingliMoreAction(
    private val parent: TipDescDialogConfigurator
) : () -> Unit {
    override fun invoke() {
        val bundle = SubscribeBundleData(
            1,
            "引导订阅"
        )
        parent.parent.mainNavigator.openSubscribe(bundle)
    }
}
