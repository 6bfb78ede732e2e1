/*
 * Callback that opens the agent screen through the fragment's main navigator, passing
 * AgentData(9).
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.home.data.AgentData

internal class AllRightsAction(private val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openAgent(
            AgentData(9)
        )
    }
}
