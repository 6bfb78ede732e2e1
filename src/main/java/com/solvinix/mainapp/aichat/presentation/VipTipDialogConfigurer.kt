/*
 * Sets a confirm tip dialog's callbacks. Confirm opens the subscribe page, and cancel opens the
 * agent page with AgentData(9).
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class VipTipDialogConfigurer(private val fragment: AIChatFragment) : (ConfirmTipDialog) -> Unit {
    override fun invoke(dialog: ConfirmTipDialog) {
        dialog.onConfirm = {
            fragment.mainNavigator.openSubscribe(
                SubscribeBundleData(
                1,
                "引导订阅"))
        }
        dialog.onCancel = {
            val data = AgentData(9)
            fragment.mainNavigator.openAgent(data)
        }
    }
}
