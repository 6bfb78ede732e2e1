/*
 * Zero-argument callback that opens the agent screen through the fragment's navigator, passing a
 * new AgentData built from a fixed value.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.home.data.AgentData
import kotlin.jvm.internal.Lambda

internal class AgentClickAction(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val agentData = AgentData(9)
        fragment.mMainNavigator
            .openAgent(agentData)
    }
}
