/*
 * Holds the fragment and the lingli URL, group key, content type and voice key for a described tip
 * dialog; confirm opens the agent with these values, cancel opens subscription.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog

internal class BuyLingliTipConfig(
    internal val fragment: AIChatSpeechFragment,
    internal val buyLingilUrl: String,
    internal val groupKey: String,
    internal val contentType: String,
    internal val voiceKey: String
) : (DescribedTipDialog) -> Unit {

    override fun invoke(dialog: DescribedTipDialog) {
        dialog.onConfirm = BuyLingliAgentAction(this)
        dialog.onCancel = BuyLingliSubscribeAction(this)
    }
}
