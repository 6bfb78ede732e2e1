/*
 * A no-argument click action for the VIP purchase prompt that opens the agent screen with fromType
 * 9 through the activity's navigator.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData

/**
 * VIP购买提示弹窗：跳转到灵力商店
 */
internal class BuyVipTipAgentAction(private val configurer: BuyVipTipDialogConfigurer) : () -> Unit {

    override fun invoke() {
        configurer.activity.mainNavigator.openAgent(AgentData(fromType = 9))
    }
}
