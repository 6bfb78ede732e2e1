package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class BuyLingliAgentAction(
    private val host: BuyLingliTipDialogHost
) : () -> Unit {

    /**
     * Each call builds fresh data from the host's current values, so later changes on the host are
     * picked up.
     */
    override fun invoke() {
        val data = AgentLingliData().apply {
            url = host.buyLingilUrl
            action = true
            key = host.groupKey
            contentType = host.contentType
            voiceKey = host.voiceKey
            warn = false
        }
        val agent = AgentData(7, lingliData = data)
        host.fragment.mainNavigator.openAgent(agent)
    }
}
