/*
 * Forwards each swipe-to-refresh gesture on the video home page to the fragment's refreshData.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 视频主页下拉刷新监听器
 */
class VideoRefreshListener(private val fragment: NewHomeVideoFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData()
    }
}
