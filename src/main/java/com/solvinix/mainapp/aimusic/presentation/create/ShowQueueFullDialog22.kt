package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData

class ShowQueueFullDialog22(private val this_: ShowQueueFullDialog2) : Function0<Unit> {
    override fun invoke() {
        // 查看会员权益 opens the VIP rights (agent 9), as the create page's other prompts do.
        this_.fragment.mainNavigator.openAgent(AgentData(9))
    }
}
