package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

/**
 * Builds the same agent request as the confirm handler in BuyLingliTipSetup, reading the owner
 * through parent. The two must stay in step.
 */
class BuyLingliTipFallbackAction(private val parent: BuyLingliTipFallback) : () -> Unit {
    override fun invoke() {
        val data = AgentLingliData().apply {
            url = parent.owner.buyLingliUrl
            action = false
            key = parent.owner.groupKey
            contentType = parent.owner.itemLingliType
                .ifEmpty { parent.owner.activity.getMusicType() }
            warn = false
        }
        val agentData = AgentData(
            fromType = 7,
            lingliData = data
        )
        parent.owner.activity.getRouter().openAgent(agentData)
    }
}
