/*
 * Confirm action of ConfirmTipDialog; it opens the subscribe screen through the fragment's
 * mainNavigator with a SubscribeBundleData of 1 and a fixed label.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class VipSubscribeAction(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
