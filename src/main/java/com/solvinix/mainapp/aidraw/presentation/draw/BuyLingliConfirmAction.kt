/*
 * Confirm handler of the two-button purchase tip: copies the configurator's url, group key and
 * content type into an AgentLingliData at click time, then opens the agent screen with it as
 * AgentData(7).
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class BuyLingliConfirmAction(
    private val outer: BuyLingliTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val key = AgentLingliData().also { data ->
            data.url = outer.buyLingliUrl
            data.action = false
            data.key = outer.groupKey
            data.contentType = outer.contentType
            data.warn = false
        }
        val data = AgentData(7, lingliData = key)
        outer.outer.mainNavigator.openAgent(data)
    }
}
