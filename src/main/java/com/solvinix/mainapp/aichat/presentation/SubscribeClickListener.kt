/*
 * Tap handler that opens the subscription screen, passing SubscribeBundleData built from the code
 * 1 and a fixed label string.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class SubscribeClickListener(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "\u5f15\u5bfc\u8ba2\u9605"))
    }
}
