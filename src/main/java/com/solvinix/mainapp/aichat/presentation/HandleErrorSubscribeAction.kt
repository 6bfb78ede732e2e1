/*
 * Callable action that opens the subscribe screen through the main navigator, passing a fixed
 * bundle of 1 and a literal label.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class HandleErrorSubscribeAction(private val handler: HandleErrorCallback) : () -> Unit {
    override fun invoke() {
        handler.fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
    }
}
