/*
 * Reads the cached common config and, if it is present, opens an agent page at the profile's buy
 * URL. With no cached config it returns without navigating.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

internal class UploadVoiceBuyLingli(
    private val outer: UploadVoiceDialogCallback
) : () -> Unit {
    override fun invoke() {
        val configData = AppContext.Companion.dataSource().stableStorage().getEntity(
            "common_config", ConfigDataCacheEight().type
        ) as ConfigData? ?: return
        // Key and content type are blank, action is on and warn is off; these go to the agent
        // along with the URL.
        val agentLingliData = AgentLingliData().also {
            it.url = configData.profile.buyLingilUrl
            it.action = true
            it.key = ""
            it.contentType = ""
            it.warn = false
        }
        val agentData = AgentData(7, null, agentLingliData)
        outer.fragment.mainNavigator.openAgent(agentData)
    }
}
