/*
 * Opens the agent page for a tapped video, but only when checkLogin(true) passes. The item is
 * converted with toAIVideoDetailData and wrapped in AgentData with fromType 12 before being passed
 * to mainNavigator.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoNorItemData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.newhome.adapter.BaseHomeVideoPageAdapter

// 视频项点击监听器
class VideoItemClickListener(
    private val fragment: NewHomeVideoFragment
) : BaseHomeVideoPageAdapter.OnVideoItemClickListener {

    // 视频item点击事件处理
    override fun onVideoItemClick(position: Int, data: AIVideoNorItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        val agentData = AgentData(fromType = 12, videoDetailData = data.toAIVideoDetailData())
        fragment.mainNavigator.openAgent(agentData)
    }
}
