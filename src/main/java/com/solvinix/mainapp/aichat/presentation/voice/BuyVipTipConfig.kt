/*
 * Wires a confirm tip dialog so that confirm opens the subscription screen and cancel opens
 * AgentData(9), both through the fragment's navigator.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog

internal class BuyVipTipConfig(
    internal val fragment: AIChatSpeechFragment
) : (ConfirmTipDialog) -> Unit {

    override fun invoke(dialog: ConfirmTipDialog) {
        dialog.onConfirm = VipSubscribeAction(this)
        dialog.onCancel = VipAgentAction(this)
    }
}
