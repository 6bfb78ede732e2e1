/*
 * Cancel action of ConfirmTipDialog; it opens the agent screen with AgentData code 9, like
 * TipDescVipAction.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.data.AgentData

internal class VipAgentAction(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openAgent(AgentData(9))
    }
}
