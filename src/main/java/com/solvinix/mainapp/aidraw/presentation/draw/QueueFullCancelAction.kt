package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.home.data.AgentData

internal class QueueFullCancelAction(
    private val outer: QueueFullSecondaryConfigurator
) : () -> Unit {

    /**
     * More rights (the dialog's cancel) opens the VIP rights, agent 9.
     */
    override fun invoke() {
        outer.outer.mainNavigator.openAgent(AgentData(9))
    }
}
