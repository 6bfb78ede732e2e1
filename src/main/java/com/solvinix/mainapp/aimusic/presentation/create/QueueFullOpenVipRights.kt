package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData

class QueueFullOpenVipRights(private val setup: QueueFullVipDialogSetup) : Function0<Unit> {
    override fun invoke() {
        // 查看会员权益 opens the VIP rights (agent 9), as the create page's other prompts do.
        setup.fragment.mainNavigator.openAgent(AgentData(9))
    }
}
