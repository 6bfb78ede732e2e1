/*
 * Confirm handler for the TipDesc dialog; calls openAgent on the fragment's navigator with
 * AgentData 9 and no extra data.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData

class BuyLingliConfirmAction(private val parent: TipDescDialogConfigurator) : () -> Unit {
    override fun invoke() {
        val agentData = AgentData(
            9
        )
        parent.parent.mainNavigator.openAgent(agentData)
    }
}
