/*
 * Fills a ConfirmTipDialog's two callbacks: confirm opens subscribe, cancel opens AgentData(9).
 * Each action keeps this configurator to reach the fragment's navigator on click.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog

internal class BuyVipTipConfigurator(
    val outer: AIDrawBaseFragment
) : (ConfirmTipDialog) -> Unit {

    override fun invoke(dialog: ConfirmTipDialog) {
        val confirmAction = BuyVipConfirmAction(this)
        dialog.onConfirm = confirmAction
        val cancelAction = BuyVipCancelAction(this)
        dialog.onCancel = cancelAction
    }
}
