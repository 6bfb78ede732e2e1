/*
 * Forwards each AI entry click unchanged to the owning chat fragment's handleAIEntryClick, which
 * decides what the entry opens.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.presentation.card.AiEntryClickListener

// AI入口监听器
class ChatAIEntryListener(private val fragment: NewHomeChatFragment) : AiEntryClickListener {
    // AI入口点击事件处理
    override fun onAiEntryClick(data: HomeAIEntryItemData) {
        fragment.handleAIEntryClick(data)
    }
}
