package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

class BuyLingliOnConfirmAction(
    private val parent: DescribedTipConfigurator
) : () -> Unit {
    /**
     * Opens AgentData 7 with the buy URL and group key from DescribedTipConfigurator plus the
     * content type further up. It builds the same bundle as BuyLingliCancelAction.
     */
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
