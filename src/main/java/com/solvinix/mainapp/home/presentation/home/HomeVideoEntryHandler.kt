/*
 * Handles the home video entry's callbacks, and each one does nothing while the page is locked.
 * Closing opens the video screen with a default bundle, and an entry change is passed to the
 * fragment's AI entry click handling.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryStateListener

/**
 * AI 视频入口事件处理器
 * 处理视频模块入口的状态变化和点击事件
 *
 */
class HomeVideoEntryHandler(
    private val fragment: HomeFragment,
    hdn: HomeDataNew,
) : AiEntryStateListener {

    override fun onClose() {
        if (fragment.isPageLocked()) return
        fragment.mainNavigator.openVideo(AIVideoBundleData())
    }

    override fun onAiEntryChanged(data: HomeAIEntryItemData) {
        if (fragment.isPageLocked()) return
        with(HomeFragment) { fragment.handleAIEntryClick(data) }
    }

}
