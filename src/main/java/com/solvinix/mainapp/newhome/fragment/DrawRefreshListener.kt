/*
 * Forwards each swipe-to-refresh gesture on the drawing home page to the fragment's refreshData.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 画图主页下拉刷新监听器
 */
class DrawRefreshListener(private val fragment: NewHomeDrawFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData()
    }
}
