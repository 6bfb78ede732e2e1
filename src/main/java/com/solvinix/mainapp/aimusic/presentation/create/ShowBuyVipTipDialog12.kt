/*
 * Cancel action for the VIP tip dialog: it opens the agent screen with AgentData(9) through the
 * owner's fragment.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.data.AgentData

class ShowBuyVipTipDialog12(private val this_: ShowBuyVipTipDialog1) : Function0<Unit> {
    override fun invoke() {
        this_.fragment.mainNavigator.openAgent(
            AgentData(9)
        )
    }
}
