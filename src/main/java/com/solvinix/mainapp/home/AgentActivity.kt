/*
 * Routed activity that opens one page chosen by the AgentData parcel in its launch intent. The
 * parcel is read in onCreate, and its fromType picks which navigator call to make; any type not
 * listed closes the activity at once. During content setup, the activity styles the status bar and
 * observes the pay-page-after event for as long as the activity lifecycle lasts. Activity results
 * are passed on to RouterManager together with the fragment manager, so fragments opened through
 * the router can receive them.
 */
package com.solvinix.mainapp.home

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.app.base.AppContext
import com.app.base.router.RouterManager
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ARouter path under which other modules start this activity.
 */
@Route(path = "/app_main/agent")
@AndroidEntryPoint
class AgentActivity : Hilt_AgentActivity() {

    override fun getLayoutId(): Any {
        return R.layout.activity_agent
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        StatusBarUtils.setupStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The observer is bound to this activity, so it stops receiving events once the activity
        // is destroyed.
        AppEventBus.instance.payPageAfterEvent()
                .observe(this, AgentStateObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the super call so the base class handles the result first, then the router
        // forwards it to fragments in the support fragment manager.
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }

    /**
     * Starts as an empty AgentData and is replaced in onCreate; it is never null.
     */
    private var agentData: AgentData = AgentData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so anything the base class runs during creation already sees
        // the intent's data; a missing extra falls back to an empty AgentData.
        agentData = intent.getParcelableExtra<AgentData>("ai_agent_data") ?: AgentData()

        super.onCreate(savedInstanceState)
        // Each branch opens a page through the navigator; only the else branch calls finish.
        when (agentData.fromType) {
            1 -> {
                mMainNavigator.openUserCenter(true)
            }
            2 -> {
                mMainNavigator.openAiChatHistorySearch(true)

            }
            3 -> {
                mMainNavigator.openLingliFragment(0, true)
            }
            4 -> {
                // A null fromData is passed as an empty string.
                mMainNavigator.openPImg(agentData.fromData.orEmpty(), true, true)
            }
            7 -> {
                val lingliData = agentData.lingliData
                // modelId is turned into a string for this call; the other fields go through
                // unchanged.
                mMainNavigator.openAiAssistant(
                    lingliData.url,
                    lingliData.action,
                    lingliData.key,
                    lingliData.contentType,
                    lingliData.warn,
                    true,
                    lingliData.voiceKey,
                    lingliData.modelId.toString(),
                    lingliData.capacities,
                    lingliData.isTaskHome
                )
            }
            8 -> {
                val lingliData = agentData.lingliData

                mMainNavigator.openImageViewer(lingliData.url, true)
            }
            9 -> {
                // When the stored flag is true, nothing is opened, and the activity stays open
                // because this branch does not call finish.
                val isLogin = AppContext.get().stableStorage().getBoolean("show_account_login", false)
                if (isLogin)return
                mMainNavigator.openVipRights(true)
            }
            10 -> {
                val lingliRuleData = agentData.lingliRuleData
                mMainNavigator.openLingliRule(lingliRuleData.tab1,lingliRuleData.tab2)
            }

            11 -> {
                mMainNavigator.openCommonH5(agentData.fromData.orEmpty())
            }
            12 -> {
                mMainNavigator.openVideoDetail(agentData.videoDetailData)
            }
            13 -> {
                mMainNavigator.openComplain()
            }
            14 -> {
                mMainNavigator.openVideoMyList(true)
            }
            15 -> {
                mMainNavigator.openAiChatHistory(true)
            }
            16 -> {
                mMainNavigator.openTaskHome()
            }

            else -> {
                // A fromType of 0, 5, 6 or any value above 16 ends here.
                finish()
            }
        }
    }
}
