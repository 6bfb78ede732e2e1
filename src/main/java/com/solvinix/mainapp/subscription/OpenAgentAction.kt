/*
 * Calls openAgent with AgentData(9) on the fragment's mainNavigator, which is read when invoke
 * runs rather than when the action is built.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.home.data.AgentData

/** Anonymous Function0: `{ mainNavigator.openAgent(AgentData(9)) }`. Extracted from showInterceptDialog1. */
internal class OpenAgentAction(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openAgent(AgentData(9))
    }
}
