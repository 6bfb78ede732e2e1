package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class BuyLingliSubscribeAction(
    private val host: BuyLingliTipDialogHost
) : () -> Unit {

    /**
     * Same subscription bundle as the VIP and desc subscribe actions.
     */
    override fun invoke() {
        host.fragment.mainNavigator.openSubscription(
            SubscribeBundleData(1, title = "引导订阅")
        )
    }
}
