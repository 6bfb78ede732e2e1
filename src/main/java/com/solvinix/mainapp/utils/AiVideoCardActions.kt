/*
 * Turns the two actions of a rule card into navigation calls on a host that may be null. Load-more
 * opens the subscribe screen, and retry opens the AI video agent for this card's group. With a
 * null host, both actions do nothing.
 */
package com.solvinix.mainapp.utils

import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ModelRuleModelListData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliRuleData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCardListener
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class AiVideoCardActions(

    private val ruleData: ModelRuleModelListData?,

    private val host: MainNavigator?

) : LingliRuleCardListener {

    /**
     * 弹出订阅弹窗（引导订阅）
     */
    override fun onLoadMore() {
        host?.openSubscribe(SubscribeBundleData(1, "引导订阅"))
    }

    /**
     * 打开该分组对应的 AI 智能体
     */
    override fun onRetry() {
        // When ruleData is null the key falls back to an empty string, and the agent call is still
        // made.
        val groupKey = ruleData?.group_key ?: ""
        host?.openAgent(
            AgentData(
                10,
                lingliRuleData = AgentLingliRuleData(
                    "AI视频",
                    groupKey
                )
            )
        )
    }
}
