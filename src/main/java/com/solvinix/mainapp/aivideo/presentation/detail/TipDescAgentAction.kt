/*
 * Cancel action of the count dialog shown to unsubscribed users: it fills an AgentLingliData from
 * the callback's URL, group key and content type, with action and warn false, then opens the agent
 * screen with code 7.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class TipDescAgentAction(private val callback: BuyLingliTipCallback) : () -> Unit {
    override fun invoke() {
        val lingliData = AgentLingliData()
        lingliData.url = callback.buyLingliUrl
        lingliData.action = false
        lingliData.key = callback.groupKey
        lingliData.contentType = callback.contentTypeNew
        lingliData.warn = false
        callback.fragment.mainNavigator.openAgent(
            AgentData(7, lingliData = lingliData)
        )
    }
}
