/*
 * Retry opens the agent screen through the fragment's mainNavigator, passing AgentData built from
 * the fixed value 9.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.home.data.AgentData

internal class InterceptDialog3RetryAction(
    private val config: InterceptDialog3Config,
) : () -> Unit {
    override fun invoke() {
        config.fragment.mainNavigator.openAgent(
            AgentData(9),
        )
    }
}
