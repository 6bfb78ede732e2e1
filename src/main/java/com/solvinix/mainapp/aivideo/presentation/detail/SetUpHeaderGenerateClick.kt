/*
 * No-argument callback that asks the fragment's navigator to open the agent screen with
 * AgentData(13).
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.data.AgentData

internal class SetUpHeaderGenerateClick(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openAgent(AgentData(13))
    }
}
