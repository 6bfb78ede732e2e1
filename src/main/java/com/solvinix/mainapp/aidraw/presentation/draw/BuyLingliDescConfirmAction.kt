/*
 * Confirm handler of the described tip: opens the agent screen with AgentData(9), passing no
 * purchase fields.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.data.AgentData

internal class BuyLingliDescConfirmAction(
    private val outer: BuyLingliDescTipConfigurator
) : () -> Unit {

    override fun invoke() {
        val data = AgentData(9)
        outer.outer.mainNavigator.openAgent(data)
    }
}
