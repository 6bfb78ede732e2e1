/*
 * Opens the agent page at the purchase URL taken from the cached common config, and does nothing
 * when no config is stored.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class ShowCreateBuyLingliLambda(private val activity: AIMusicActivity) : () -> Unit {
    override fun invoke() {
        val configData = AppContext.instance.storageContext().stableStorage()
            .getEntity("common_config", AIMusicConfigCache1().type) as ConfigData?
        if (configData != null) {
            val ai = AgentLingliData()
            ai.url = configData.profile.buyLingilUrl
            ai.action = true
            ai.key = ""
            ai.contentType = ""
            ai.warn = false
            // The agent is opened with type 7 and lingli data that carries the URL, with action
            // enabled, an empty key and content type, and warnings off.
            val param = AgentData(7, lingliData = ai)
            activity.mMainNavigator.openAgent(param)
        }
    }
}
