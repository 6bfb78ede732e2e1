package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

/**
 * Wires both buttons; each action keeps this configurator so it can reach the capture's purchase
 * fields on click.
 */
internal class BuyLingliTipConfigurator(
    val outer: BuyLingliTipDialogCapture
) : (DescribedTipDialog) -> Unit {

    override fun invoke(dialog: DescribedTipDialog) {
        val confirmAction = BuyLingliConfirmAction(this)
        dialog.setOnConfirm(confirmAction)
        val cancelAction = BuyLingliCancelAction(this)
        dialog.setOnCancel(cancelAction)
    }
}
