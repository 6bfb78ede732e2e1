package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class BuyLingliAgentAction(
    private val host: BuyLingliTipConfig
) : () -> Unit {

    /**
     * Each call builds fresh data from the values of the dialog's config (the host).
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
        host.fragment.mMainNavigator.openAgent(agent)
    }
}
