package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData

/**
 * 排队已满提示弹窗：查看会员权益
 */
internal class QueueFullDismissAction(private val configurer: QueueFullSecondaryConfigurer) : () -> Unit {

    override fun invoke() {
        // Opens the VIP rights (agent 9), as the other music prompts' 查看会员权益 do.
        configurer.activity.mainNavigator.openAgent(AgentData(9))
    }
}
