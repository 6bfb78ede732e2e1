/*
 * Banner listener for the chat fragment that ignores touch-state changes and hands every clicked
 * banner item to the fragment's handleCommonItemClick.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

// banner点击事件监听器
class ChatBannerClickListener(
    private val fragment: NewHomeChatFragment,
    homeData: HomeDataNew
) : BannerClickListener {

    /**
     * Touching this banner has no effect, unlike ChatBannerListener, which toggles right swipe
     * while the banner is touched.
     */
    override fun onTouchStateChanged(isTouching: Boolean) {}

    // 点击事件处理
    override fun onItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }
}
