/*
 * Opens the inspiration chat for a tapped list item through the fragment's mainNavigator, but only
 * when checkLogin(true) returns true; otherwise the tap ends here with nothing opened.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatListAdapter
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData

// 对话项点击监听器
class ChatItemClickListener(private val fragment: NewHomeChatFragment) : InspirationChatListAdapter.OnItemClickListener {
    // item点击事件处理
    override fun onItemClick(position: Int, data: InspirationChatItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        fragment.mainNavigator.openInspirationChat(data)
    }
}
