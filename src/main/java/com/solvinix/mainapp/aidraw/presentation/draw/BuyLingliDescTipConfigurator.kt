package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

/**
 * Three-button variant: cancel goes to the agent purchase flow, more to subscribe, confirm to a
 * plain agent screen.
 */
internal class BuyLingliDescTipConfigurator(
    val outer: BuyLingliTipDialogCapture
) : (TipDescDialogBuilder) -> Unit {

    override fun invoke(dialog: TipDescDialogBuilder) {
        val cancelAction = BuyLingliDescCancelAction(this)
        dialog.setCancelAction(cancelAction)
        val moreAction = BuyLingliDescMoreAction(this)
        dialog.setMoreAction(moreAction)
        val confirmAction = BuyLingliDescConfirmAction(this)
        dialog.setConfirmAction(confirmAction)
    }
}
