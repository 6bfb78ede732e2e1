/*
 * Carries the same fragment and lingli values as BuyLingliTipConfig, for a three-button desc
 * dialog builder; cancel opens the lingli agent with them, more opens subscription, confirm opens
 * AgentData(9).
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

internal class BuyLingliTipDescConfig(
    internal val fragment: AIChatSpeechFragment,
    internal val buyLingilUrl: String,
    internal val groupKey: String,
    internal val contentType: String,
    internal val voiceKey: String
) : (TipDescDialogBuilder) -> Unit {

    override fun invoke(builder: TipDescDialogBuilder) {
        builder.cancelAction = DescAgentLingliAction(this)
        builder.moreAction = DescSubscribeAction(this)
        builder.confirmAction = DescEntryAction(this)
    }
}
