/*
 * Opens the subscribe screen through the detail fragment's navigator, passing a bundle built from
 * the number 1 and a fixed label.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

// Action for subscribe button in showQueueFullDialog
internal class ShowQueueFullDialogSubscribeAction(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
    }
}
