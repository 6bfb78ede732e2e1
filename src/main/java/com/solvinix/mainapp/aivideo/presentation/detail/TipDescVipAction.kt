/*
 * Confirm action of the count dialog; it opens the agent screen with just AgentData code 9.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.data.AgentData

internal class TipDescVipAction(private val callback: BuyLingliTipCallback) : () -> Unit {
    override fun invoke() {
        callback.fragment.mainNavigator.openAgent(AgentData(9))
    }
}
