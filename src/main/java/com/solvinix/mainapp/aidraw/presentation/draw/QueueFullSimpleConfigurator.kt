/*
 * Gives a one-button SimpleTipDialog its confirm callback, QueueFullSwitchAction, which turns fast
 * draw on and resubmits; no cancel callback is set here.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog

internal class QueueFullSimpleConfigurator(
    val outer: AIDrawBaseFragment
) : (SimpleTipDialog) -> Unit {

    override fun invoke(dialog: SimpleTipDialog) {
        val switchAction = QueueFullSwitchAction(this)
        dialog.onConfirm = switchAction
    }
}
