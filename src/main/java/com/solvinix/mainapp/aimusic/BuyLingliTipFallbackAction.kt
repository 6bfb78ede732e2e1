/*
 * Builds AgentLingliData from the parent configurer's URL, key and item type, wraps it as
 * AgentData with fromType 7, and opens the agent screen.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class BuyLingliTipFallbackAction(private val parent: BuyLingliTipDialogConfigurer) : () -> Unit {
    override fun invoke() {
        val data = AgentLingliData().apply {
            url = parent.buyLingliUrl
            action = false
            key = parent.groupKey
            // An empty item type falls back to the activity's music type.
            contentType = parent.itemLingliType
                .ifEmpty { parent.activity.musicType }
            warn = false
        }
        val agentData = AgentData(
            fromType = 7,
            lingliData = data
        )
        parent.activity.mainNavigator.openAgent(agentData)
    }
}
