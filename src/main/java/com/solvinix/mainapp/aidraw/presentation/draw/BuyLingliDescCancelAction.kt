/*
 * Cancel handler of the three-button described tip: builds the same AgentLingliData as the
 * two-button confirm, from the configurator's url, group key and content type with action and warn
 * false, and opens AgentData(7) with it.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class BuyLingliDescCancelAction(
    private val outer: BuyLingliDescTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val key = AgentLingliData().also { data ->
            data.url = outer.buyLingliUrl
            data.action = false
            data.key = outer.groupKey
            data.contentType = outer.contentType
            data.modelId = data.modelId
            data.warn = false
        }
        val data = AgentData(7, lingliData = key)
        outer.outer.mainNavigator.openAgent(data)
    }
}
