/*
 * Click handler that reads the cached common configuration and opens the agent screen with the buy
 * URL from its profile.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData

class ShowLingliCountView1(private val fragment: AIMusicCreateBaseFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // The object is looked up under the "common_config" key, and ConfigDataCacheSeven supplies
        // the type used to read it back.
        val cache = AppContext.instance().stableStorage().getObject(
            "common_config",
            ConfigDataCacheSeven().getType()
        )
        val configData = cache as ConfigData?
        if (configData != null) {
            fragment.mainNavigator.openAgent(
                AgentData(
                    7,
                    null,
                    AgentLingliData(
                        action = true,
                        key = "",
                        contentType = "",
                        url = configData.profile.buyLingilUrl,
                        warn = false
                    )
                )
            )
        }
    }
}
