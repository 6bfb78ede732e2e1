/*
 * Runs on each scroll of the video list. It sets the video title bar's alpha from the vertical
 * scroll offset, then pages in more items once the furthest visible column reaches the last three
 * positions, provided hasNext is true and no load is running.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solvinix.mainapp.main.R
import eightbitlab.com.blurview.BlurView

/**
 * 视频主页滚动监听器
 */
class VideoScrollListener(private val fragment: NewHomeVideoFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val titleBar = fragment.requireView().findViewById<BlurView>(R.id.titleBarNewHomeVideo)
        fragment.updateTitleBarAlpha(titleBar, recyclerView.computeVerticalScrollOffset())

        if (fragment.hasNext && !fragment.loading) {
            val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
            // For example, [8, 10] with 13 items gives 10 ≥ 10, which triggers loadListData. A
            // layout manager that is not staggered returns before paging.
            val lastVisibleItems = manager.findLastVisibleItemPositions(null)
            // 距离底部不足 3 项时加载下一页
            lastVisibleItems.maxOrNull()?.let { maxValue ->
                if (maxValue >= manager.itemCount - 3) {
                    fragment.loadListData()
                }
            }
        }
    }
}
