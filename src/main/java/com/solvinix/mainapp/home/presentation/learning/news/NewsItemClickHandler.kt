/*
 * Handles a tap on a news item. If the login check fails it does nothing; otherwise it builds
 * AgentData from 11 and the item's jump_url and opens it through the fragment's navigator.
 */
package com.solvinix.mainapp.home.presentation.learning.news

import com.app.base.AppContext
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.learning.data.AINewsItemData

class NewsItemClickHandler internal constructor(private val fragment: AINewsFragment) : AINewsAdapter.OnItemClickListener {
    override fun onItemClick(data: AINewsItemData) {
        val isLogin = AppContext.appDataSource().checkLogin(true)
        if (!isLogin) return
        val agentData = AgentData(11, data.jump_url)
        fragment.mainNavigator.openAgent(agentData)
    }
}
