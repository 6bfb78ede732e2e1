/*
 * Cancel handler for the TipDesc dialog: calls openAgent on the fragment's mainNavigator with
 * AgentData 7, carrying the configurator's buy URL and group key plus the fragment's content type,
 * with action and warn off.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

class BuyLingliCancelAction(
    private val parent: TipDescDialogConfigurator
) : () -> Unit {
    override fun invoke() {
        val bundle = AgentLingliData()
        bundle.url = parent.buyLingilUrl
        bundle.action = false
        bundle.key = parent.groupKey
        bundle.contentType = parent.parent.contentType
        bundle.warn = false
        val agentData = AgentData(
            7,
            lingliData = bundle
        )
        parent.parent.mainNavigator.openAgent(agentData)
    }
}
