/*
 * Wires the three buttons of the count dialog: cancel opens the Lingli agent screen, more opens
 * the subscribe screen, and confirm opens the agent screen with code 9.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

internal class TipDescConfig(private val callback: BuyLingliTipCallback) :
    (TipDescDialogBuilder) -> Unit {
    override fun invoke(builder: TipDescDialogBuilder) {
        builder.cancelAction = TipDescAgentAction(callback)
        builder.moreAction = TipDescSubscribeAction(callback)
        builder.confirmAction = TipDescVipAction(callback)
    }
}
