/*
 * Cancel callback of the VIP tip dialog; opens AgentData(9), just as DescEntryAction does.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData

internal class VipAgentAction(
    private val config: BuyVipTipConfig
) : () -> Unit {

    override fun invoke() {
        val agent = AgentData(9)
        config.fragment.mMainNavigator.openAgent(agent)
    }
}
