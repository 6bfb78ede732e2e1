package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

/**
 * Wires both buttons; each action keeps this configurator so it can reach the purchase fields
 * (the draw screen's, taken when the tip is shown) on click.
 */
internal class BuyLingliTipConfigurator(
    val outer: AIDrawBaseFragment,
    val buyLingliUrl: String,
    val groupKey: String,
    val contentType: String,
) : (DescribedTipDialog) -> Unit {

    override fun invoke(dialog: DescribedTipDialog) {
        val confirmAction = BuyLingliConfirmAction(this)
        dialog.onConfirm = confirmAction
        val cancelAction = BuyLingliCancelAction(this)
        dialog.onCancel = cancelAction
    }
}
