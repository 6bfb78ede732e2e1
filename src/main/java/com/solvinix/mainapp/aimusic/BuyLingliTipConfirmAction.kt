/*
 * A no-argument click action for the lingli purchase prompt that opens the agent screen through
 * the activity's main navigator.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData

/**
 * 灵力购买提示弹窗：跳转到灵力商店
 */
internal class BuyLingliTipConfirmAction(private val configurer: BuyLingliTipDialogConfigurer) : () -> Unit {

    override fun invoke() {
        configurer.activity.mainNavigator.openAgent(AgentData(fromType = 9))
    }
}
