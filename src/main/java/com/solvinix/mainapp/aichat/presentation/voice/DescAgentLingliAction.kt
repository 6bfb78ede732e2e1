package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class DescAgentLingliAction(
    private val config: BuyLingliTipDescConfig
) : () -> Unit {

    /**
     * Same payload as BuyLingliAgentAction, read from the desc config; keep both in step when
     * fields change.
     */
    override fun invoke() {
        val data = AgentLingliData().apply {
            url = config.buyLingilUrl
            action = true
            key = config.groupKey
            contentType = config.contentType
            voiceKey = config.voiceKey
            warn = false
        }
        val agent = AgentData(7, lingliData = data)
        config.fragment.mMainNavigator.openAgent(agent)
    }
}
