/*
 * Reacts to scrolling of the chat page. Each scroll event sets the title bar alpha from the
 * vertical offset. Near the bottom, it asks the fragment for the next page, but only while hasMore
 * is true and loading is false.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.core.widget.NestedScrollView
import com.solvinix.mainapp.main.R
import eightbitlab.com.blurview.BlurView

// 滚动监听器
internal class ChatScrollListener(private val fragment: NewHomeChatFragment) : NestedScrollView.OnScrollChangeListener {
    // 滚动事件处理
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val titleBarNewHomeChat = fragment.view!!.findViewById<BlurView>(R.id.titleBarNewHomeChat)
        fragment.updateTitleBarAlpha(titleBarNewHomeChat, scrollY)
        // Paging is skipped entirely when hasMore is false or a load is marked as running.
        if (fragment.hasMore && !fragment.loading) {
            val childAt = nestedScrollView.getChildAt(0)
            if (childAt != null) {
                val measuredHeight = childAt.getMeasuredHeight()
                val measuredHeight2 = nestedScrollView.getMeasuredHeight()
                // 距离底部300像素内时加载下一页
                if (measuredHeight2 + scrollY >= measuredHeight - 300) {
                    // Example: content height 2000, viewport 800, scrollY 900 gives 800 + 900 =
                    // 1700 >= 2000 - 300, so the next page is requested.
                    fragment.loadListData()
                }
            }
        }
    }
}
