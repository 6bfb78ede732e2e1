/*
 * Confirm action of the subscribed-user dialog: it copies the callback's URL, group key and
 * content type into an AgentLingliData with action and warn false, then opens the agent screen
 * with AgentData code 7.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class DescribedAgentAction(private val callback: BuyLingliTipCallback) : () -> Unit {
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
