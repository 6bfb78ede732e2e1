/*
 * Configures a TipDescDialogBuilder with three actions: cancel opens the agent with this object's
 * buy URL and group key, more opens subscription, and confirm opens AgentData 9.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

class TipDescDialogConfigurator(
    val parent: AIMusicCreateBaseFragment, val buyLingilUrl: String, val groupKey: String
) :
    (TipDescDialogBuilder) -> Unit {
    override fun invoke(tipDescDialogBuilder: TipDescDialogBuilder) {
        tipDescDialogBuilder.cancelAction = BuyLingliCancelAction(this)
        tipDescDialogBuilder.moreAction = BuyLingliMoreAction(this)
        tipDescDialogBuilder.confirmAction = BuyLingliConfirmAction(this)
    }
}
