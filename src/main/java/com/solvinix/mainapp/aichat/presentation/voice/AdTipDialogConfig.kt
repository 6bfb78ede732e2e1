/*
 * Wires the tip dialog builder's VIP and lingli callbacks to SubscribeClickAction and
 * AgentClickAction, each given this speech fragment.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.presentation.dialog.tip.TipCallbackDialogBuilder

internal class AdTipDialogConfig(
    private val fragment: AIChatSpeechFragment
) : (TipCallbackDialogBuilder) -> Unit {

    override fun invoke(builder: TipCallbackDialogBuilder) {
        builder.goVipAction = SubscribeClickAction(fragment)
        builder.goLingliAction = AgentClickAction(fragment)
    }
}
