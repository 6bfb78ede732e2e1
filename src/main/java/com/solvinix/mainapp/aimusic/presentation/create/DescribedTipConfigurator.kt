/*
 * Configures a DescribedTipDialog: confirm opens the agent with the buy URL and group key held
 * here, and cancel opens subscription; both actions reach the fragment through parent.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

class DescribedTipConfigurator(
    val parent: AIMusicCreateBaseFragment, val buyLingilUrl: String, val groupKey: String
) : (DescribedTipDialog) -> Unit {
    override fun invoke(describedTipDialog: DescribedTipDialog) {
        describedTipDialog.onConfirm = BuyLingliOnConfirmAction(this)
        describedTipDialog.onCancel = BuyLingliOnCancelAction(this)
    }
}
