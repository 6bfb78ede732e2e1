package com.solvinix.mainapp.home

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.setting.ComplainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** Issue 8, the agent hub: /app_main/agent opens the page its AgentData.fromType names; a type it has no page for closes it. */
@RunWith(RobolectricTestRunner::class)
class AgentHubTest {
    @get:Rule
    val backend = BackendRule()

    private fun agent(type: Int) = AppRun.open("/app_main/agent", bundleOf("ai_agent_data" to AgentData(type))) as FragmentActivity

    @Test
    fun agentOpensThePageOfItsType() {
        AppRun.launch()
        assertTrue(agent(13).supportFragmentManager.fragments.any { it is ComplainFragment })
        assertTrue(agent(15).supportFragmentManager.fragments.any { it is AIChatHistoryFragment })
        assertTrue(agent(5).isFinishing)
    }
}
