/*
 * Wires the DescribedTipDialog shown to subscribed users: confirm goes to the agent screen and
 * cancel to the subscribe screen, both sharing the originating callback.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

internal class DescribedTipConfig(private val callback: BuyLingliTipCallback) :
    (DescribedTipDialog) -> Unit {
    override fun invoke(dialog: DescribedTipDialog) {
        dialog.onConfirm = DescribedAgentAction(callback)
        dialog.onCancel = DescribedSubscribeAction(callback)
    }
}
