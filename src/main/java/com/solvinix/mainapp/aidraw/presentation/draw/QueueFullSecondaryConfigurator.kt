package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

/**
 * Two-button queue-full dialog: confirm goes to subscribe, cancel to the VIP rights.
 */
internal class QueueFullSecondaryConfigurator(
    val outer: AIDrawBaseFragment
) : (SecondaryTipDialog) -> Unit {

    override fun invoke(dialog: SecondaryTipDialog) {
        val buyAction = QueueFullBuyAction(this)
        dialog.onConfirm = buyAction
        val cancelAction = QueueFullCancelAction(this)
        dialog.onCancel = cancelAction
    }
}
