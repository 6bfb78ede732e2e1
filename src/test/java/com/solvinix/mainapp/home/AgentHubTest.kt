/*
 * Robolectric test that opens the agent route once per type number and checks which fragment the
 * opened activity holds. agent() opens the route with the data under "ai_agent_data", and page()
 * demands the one fragment of the expected class. Pages that take a link get one built on the
 * backend rule's URL.
 */
package com.solvinix.mainapp.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistorySearchFragment
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.presentation.detail.AIVideoDetailFragment
import com.solvinix.mainapp.aivideo.presentation.AIVideoMyListFragment
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.data.AgentLingliRuleData
import com.solvinix.mainapp.signin.presentation.SignInHomeFragment
import com.solvinix.mainapp.setting.ComplainFragment
import com.solvinix.mainapp.setting.UserCenterFragment
import com.solvinix.mainapp.setting.lingli.LingliBuyFragment
import com.solvinix.mainapp.setting.lingli.LingliHistoryFragment
import com.solvinix.mainapp.setting.distribution.DistributionFragment
import com.solvinix.mainapp.setting.lingli.LingliRuleFragment
import com.solvinix.mainapp.subscription.rights.VipRightsFragment
import com.solvinix.mainapp.web.CommonH5Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The agent hub: /app_main/agent opens the page its AgentData.fromType names; a type it has no page for closes it. */
@RunWith(RobolectricTestRunner::class)
class AgentHubTest {
    /**
     * A JUnit rule set up around each test; its url is the base of every link handed to the pages
     * below.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The cast throws if the route opens something other than a FragmentActivity, so a wrong route
     * fails the test at once.
     */
    private fun agent(data: AgentData) = AppRun.open("/app_main/agent", bundleOf("ai_agent_data" to data)) as FragmentActivity

    /**
     * single() throws on zero or on two or more matching fragments, so a missing page and a page
     * added twice both fail.
     */
    private inline fun <reified T : Fragment> page(data: AgentData): T =
        agent(data).supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Every type the app's own callers send (MainNavigator.openAgent), each with the values its callers pass, and the
     * other types of the dispatch; a type without a page closes the hub.
     */
    @Test
    fun eachTypeOpensItsPage() {
        // The app is started before any route is opened; each agent(...) call below then opens a
        // fresh activity.
        AppRun.launch()
        val url = "${backend.url}/h5/page.html"
        page<UserCenterFragment>(AgentData(1))
        page<AIChatHistorySearchFragment>(AgentData(2))
        // Types 4, 7 and 8 pass the link on in the page's arguments: under "url" for distribution
        // and under "lingli_url" for both lingli pages. Each is read back and must equal backend
        // url + "/h5/page.html".
        assertEquals(url, page<DistributionFragment>(AgentData(4, url)).requireArguments().getString("url"))
        assertEquals(url, page<LingliBuyFragment>(AgentData(7, lingliData = AgentLingliData(url = url, key = "k"))).requireArguments().getString("lingli_url"))
        assertEquals(url, page<LingliHistoryFragment>(AgentData(8, lingliData = AgentLingliData(url = url))).requireArguments().getString("lingli_url"))
        page<VipRightsFragment>(AgentData(9))
        page<LingliRuleFragment>(AgentData(10, lingliRuleData = AgentLingliRuleData("AI绘画", "draw")))
        page<CommonH5Fragment>(AgentData(11, url))
        page<AIVideoDetailFragment>(AgentData(12, videoDetailData = AIVideoDetailData(id = "1", url = "$url.mp4")))
        page<ComplainFragment>(AgentData(13))
        page<AIChatHistoryFragment>(AgentData(15))
        // types in the dispatch that no caller of the app sends yet
        page<AIVideoMyListFragment>(AgentData(14))
        page<SignInHomeFragment>(AgentData(16))
        // Type 5 has no fragment to look for, so the check is that the activity is already
        // finishing.
        assertTrue(agent(AgentData(5)).isFinishing)
    }
}
