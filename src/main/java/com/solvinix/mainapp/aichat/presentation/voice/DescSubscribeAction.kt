/*
 * More-button callback of the desc dialog; opens subscription with the same bundle as
 * VipSubscribeAction and BuyLingliSubscribeAction.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class DescSubscribeAction(
    private val config: BuyLingliTipDescConfig
) : () -> Unit {

    override fun invoke() {
        config.fragment.mMainNavigator.openSubscription(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
