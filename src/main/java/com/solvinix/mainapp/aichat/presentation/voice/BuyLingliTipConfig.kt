package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

internal class BuyLingliTipConfig(
    private val host: BuyLingliTipDialogHost
) : (DescribedTipDialog) -> Unit {

    /**
     * Confirm buys through the agent; cancel still leads somewhere, to the subscription page.
     */
    override fun invoke(dialog: DescribedTipDialog) {
        dialog.onConfirm = BuyLingliAgentAction(host)
        dialog.onCancel = BuyLingliSubscribeAction(host)
    }
}
