package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class DescAgentLingliAction(
    private val config: BuyLingliTipDescConfig
) : () -> Unit {

    /**
     * Same payload as BuyLingliAgentAction, reached through the desc config's host; keep both in
     * step when fields change.
     */
    override fun invoke() {
        val data = AgentLingliData().apply {
            url = config.host.buyLingilUrl
            action = true
            key = config.host.groupKey
            contentType = config.host.contentType
            voiceKey = config.host.voiceKey
            warn = false
        }
        val agent = AgentData(7, lingliData = data)
        config.host.fragment.mainNavigator.openAgent(agent)
    }
}
