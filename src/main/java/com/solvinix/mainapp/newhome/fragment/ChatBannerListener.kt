/*
 * Banner listener for the chat fragment: while the banner is touched it turns off the hosting
 * HomeActivity's right swipe, turns it back on when the touch ends, and passes clicks to
 * handleCommonItemClick.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

// 首页banner监听器
class ChatBannerListener(
    private val fragment: NewHomeChatFragment,
    homeData: HomeDataNew
) : BannerClickListener {

    // 触摸banner时关闭页面右滑
    override fun onTouchStateChanged(touching: Boolean) {
        val activity = fragment.activity
        // When the fragment has no activity or is hosted elsewhere, the touch change is ignored.
        if (activity != null && activity is HomeActivity) {
            activity.setRightSwipeEnabled(!touching)
        }
    }

    // banner item点击事件处理
    override fun onItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }
}
