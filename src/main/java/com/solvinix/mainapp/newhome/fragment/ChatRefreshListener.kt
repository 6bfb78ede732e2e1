/*
 * Forwards every swipe-to-refresh gesture to the chat fragment's refreshData.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// 刷新监听器
internal class ChatRefreshListener(private val fragment: NewHomeChatFragment) : SwipeRefreshLayout.OnRefreshListener {
    // 刷新事件处理
    override fun onRefresh() {
        fragment.refreshData()
    }
}
