package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

/**
 * Three-button variant: cancel goes to the agent purchase flow, more to subscribe, confirm to a
 * plain agent screen. The purchase fields are the draw screen's, taken when the tip is shown.
 */
internal class BuyLingliDescTipConfigurator(
    val outer: AIDrawBaseFragment,
    val buyLingliUrl: String,
    val groupKey: String,
    val contentType: String,
) : (TipDescDialogBuilder) -> Unit {

    override fun invoke(dialog: TipDescDialogBuilder) {
        val cancelAction = BuyLingliDescCancelAction(this)
        dialog.cancelAction = cancelAction
        val moreAction = BuyLingliDescMoreAction(this)
        dialog.moreAction = moreAction
        val confirmAction = BuyLingliDescConfirmAction(this)
        dialog.confirmAction = confirmAction
    }
}
