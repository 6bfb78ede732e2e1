/*
 * Confirm callback of the desc dialog; opens AgentData(9) and ignores the config's lingli values.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData

internal class DescEntryAction(
    private val config: BuyLingliTipDescConfig
) : () -> Unit {

    override fun invoke() {
        val agent = AgentData(9)
        config.fragment.mMainNavigator.openAgent(agent)
    }
}
