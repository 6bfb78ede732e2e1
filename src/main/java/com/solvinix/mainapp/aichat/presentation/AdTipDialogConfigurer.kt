/*
 * Wires a tip dialog builder's buttons for the chat screen. The VIP action opens the subscribe
 * page, and the other action opens the agent page with AgentData(9).
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.dialog.tip.TipCallbackDialogBuilder
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class AdTipDialogConfigurer(private val fragment: AIChatFragment) : (TipCallbackDialogBuilder) -> Unit {
    override fun invoke(builder: TipCallbackDialogBuilder) {
        builder.goVipAction = {
            fragment.mainNavigator.openSubscribe(
                SubscribeBundleData(
                1,
                "引导订阅"))
        }
        builder.goLingliAction = {
            val data = AgentData(9)
            fragment.mainNavigator.openAgent(data)
        }
        // Closing goes through the shared no-op object, so it triggers no navigation.
        val closeAction: () -> Unit = AdDialogNoopAction
        builder.closeAction = closeAction
    }
}
