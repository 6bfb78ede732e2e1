/*
 * Cancel handler of the VIP tip: opens the agent screen with AgentData(9) and no other data.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.data.AgentData

internal class BuyVipCancelAction(
    private val outer: BuyVipTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val data = AgentData(9)
        outer.outer.mainNavigator.openAgent(data)
    }
}
